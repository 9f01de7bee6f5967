/*
 * Checks the settings screen as first drawn: the three categories with their rows in order, the
 * default state of both switches, and that rows get an icon.
 */
package com.veldanex.webtvcampogrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.veldanex.webtvcampogrande.ui.main.MainActivity;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheThreeCategoriesWithIconsTitlesAndSwitchDefaults() throws Exception {
        // The rows are read straight after setup, with no awaitLinks call.
        MainActivity activity = start("{}").get();

        assertEquals(List.of("Geral", "  Aceitar Notificações [on]", "  Dark/Light Mode [off]",
                "Social", "  Facebook", "  Youtube", "  Instagram", "  Whatsapp", "  Twitter",
                "Suporte", "  Politica de Privacidade", "  Baixar o APP", "  Compartilhe o app"), screen(activity));
        // Twitter's row serves as a sample that setItem loaded a drawable into the icon view.
        assertNotNull(((ImageView) row(activity, "Twitter").findViewById(R.id.settings_icon)).getDrawable());
    }
}
