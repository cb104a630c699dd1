/*
 * Checks that the start screen passes the typed name on to First_level. It also holds the start
 * and text helpers that First_levelTest uses. start goes through the real button click and
 * launches the captured intent, so the name travels by the same extra the app itself uses.
 */
package com.example.game_hc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Types a name on the start screen, presses the button and starts the First_level it asks for. */
    static First_level start(String name) {
        // setupActivity runs the activity through to resumed, so its views exist before they are
        // typed into.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.editText)).setText(name);
        main.findViewById(R.id.button).performClick();
        // Robolectric records the intent instead of launching it, so the game is built from that
        // intent by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(First_level.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(First_level.class, started).setup().get();
    }

    static String text(First_level game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void theNameTypedStartsLevelOne() {
        First_level game = start("Мария");

        assertEquals("Здравей Мария", text(game, R.id.textView3));
        assertEquals("00:59:59", text(game, R.id.textView6));
        // The game first shows question 0 of its own data.
        assertEquals(game.gq.get_Question(0), text(game, R.id.textView2));
        assertEquals("Ниво1: 1 | Ниво2: 0 | Ниво3: 0", text(game, R.id.textView7));
    }

    @Test
    public void anEmptiedNameFieldPlaysAsAnonymous() {
        // An empty name is greeted as an anonymous player.
        assertEquals("Здравей анонимен играч", text(start(""), R.id.textView3));
    }
}
