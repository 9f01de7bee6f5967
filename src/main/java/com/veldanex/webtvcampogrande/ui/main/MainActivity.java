package com.veldanex.webtvcampogrande.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.veldanex.webtvcampogrande.ui.settings.SettingsFragment;

/**
 * Launcher screen; hosts the settings screen, which the fragment manager restores on recreation.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, such as after a night mode change, the restored fragment is already
        // there; adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
