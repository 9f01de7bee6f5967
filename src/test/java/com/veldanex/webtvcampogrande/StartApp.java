package com.veldanex.webtvcampogrande;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veldanex.webtvcampogrande.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The start command (see README): plays the Android host through Robolectric. It starts
 * MainActivity against the backend stand-in serving stubs/social-links.json, prints each category
 * with its rows and switch states, and writes the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Native graphics draw real pixels into the bitmap, which the screen.png file needs.
     */
    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so this runs from the project root.
        MainActivity activity = start(Files.readString(Path.of("stubs/social-links.json"))).get();
        // Prints either way; a backend that is slow to answer does not fail the run.
        System.out.println(awaitLinks(activity) ? "Social links loaded" : "Social links still loading");
        screen(activity).forEach(System.out::println);
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size only after setup lays it out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
