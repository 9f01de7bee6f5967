package com.veldanex.webtvcampogrande.ui.feedback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The feedback screen that SettingsFragment's FEEDBACK case opens.
 */
public class FeedbackActivity extends AppCompatActivity {
}
