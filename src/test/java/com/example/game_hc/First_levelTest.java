/*
 * Plays a First_level activity under Robolectric by clicking its buttons and reading its text
 * views, then checks scores, attempt counters, review screens and end states. The activity shows
 * questions in an order the test can't predict, so shown rebuilds the level's stored data and
 * finds the entry by the text on screen, and the answer helpers work out the right button from
 * that entry. In levels 1 and 3, button6 answers yes and button5 answers no. In level 2 they step
 * forward and back through an answer pool, and button picks the answer shown.
 */
package com.example.game_hc;

import static com.example.game_hc.MainActivityTest.start;
import static com.example.game_hc.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the levels through the buttons; the questions come shuffled, so each is looked up by its text. */
@RunWith(RobolectricTestRunner.class)
public class First_levelTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts its own game
     * through the start screen.
     */
    private final First_level game = start("Иван");

    private void click(int id) {
        game.findViewById(id).performClick();
    }

    private boolean visible(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * textView3 shows the greeting at first and the running score once answers come in.
     */
    private void score(int correct, int incorrect) {
        assertEquals("Резултат: правилни - " + correct + " | грешни - " + incorrect, text(game, R.id.textView3));
    }

    /**
     * textView7 counts how many times each level has been started, so a level that has to be
     * repeated shows 2.
     */
    private void attempts(int lev1, int lev2, int lev3) {
        assertEquals("Ниво1: " + lev1 + " | Ниво2: " + lev2 + " | Ниво3: " + lev3, text(game, R.id.textView7));
    }

    /** The stored entry of the question shown, from a fresh copy of the level's data. */
    private Game_questions.Quest_List shown(int level) throws Exception {
        // This is a new copy, not the activity's own list, so the lookup depends only on question
        // text and fails loudly when nothing matches.
        Game_questions data = new Game_questions();
        if (level == 1) data.Data_Questions_Level1();
        else if (level == 2) data.Data_Questions_Level2();
        else data.Data_Questions_Level3();
        for (Game_questions.Quest_List q : data.quest_List) {
            if (q.get_Question().equals(text(game, R.id.textView2))) return q;
        }
        throw new AssertionError("not a level " + level + " question: " + text(game, R.id.textView2));
    }

    private List<String> shownSequence() {
        return Arrays.asList(text(game, R.id.textView).split("\n"));
    }

    private void answerLevel1(boolean right) throws Exception {
        // A stored first answer of "Вярно" marks a true statement. button6 is clicked when truth
        // and intent agree, so a false statement answered wrongly also gets button6.
        boolean isTrue = shown(1).get_Array_Answer()[0].equals("Вярно");
        click(isTrue == right ? R.id.button6 : R.id.button5);
    }

    private void answerLevel3(boolean right) throws Exception {
        // A level-3 answer counts as right when the lines shown match the stored answer order
        // exactly.
        boolean inOrder = shownSequence().equals(Arrays.asList(shown(3).get_Array_Answer()));
        click(inOrder == right ? R.id.button6 : R.id.button5);
    }

    /** Steps НАПРЕД to the answer and picks it with "избери". */
    private void pick(String answer) {
        // The ten-step bound makes an answer missing from the pool fail the test instead of
        // looping forever.
        for (int step = 0; !text(game, R.id.textView4).equals(answer); step++) {
            assertTrue("not in the pool: " + answer, step < 10);
            click(R.id.button6);
        }
        click(R.id.button);
    }

    private void passLevel1() throws Exception {
        for (int q = 0; q < 10; q++) answerLevel1(true);
    }

    private void passLevel2() throws Exception {
        for (int q = 0; q < 10; q++) {
            for (String right : shown(2).get_Array_Answer()) pick(right);
        }
    }

    @Test
    public void levelOneScoresEachStatementAndTenRightLeadToLevelTwo() throws Exception {
        // The correct count goes up at once, before the level ends.
        answerLevel1(true);
        score(1, 0);
        // Nothing missed: no review, level 2 starts at once.
        for (int q = 1; q < 10; q++) answerLevel1(true);
        // After ten right answers with none missed, level 2 starts as attempt 1 with the score
        // reset, and the buttons are relabelled for browsing.
        attempts(1, 1, 0);
        score(0, 0);
        assertEquals("НАПРЕД", text(game, R.id.button6));
        assertEquals("НАЗАД", text(game, R.id.button5));
        assertTrue(visible(R.id.button));
    }

    @Test
    public void theReviewShowsEachMissAndFewerThanEightRightRepeatTheLevel() throws Exception {
        List<String[]> missed = new ArrayList<>();
        for (int q = 0; q < 10; q++) {
            // The question and its stored answer are saved before answering, because answering
            // replaces them on screen.
            if (q < 3) missed.add(new String[] {text(game, R.id.textView2), shown(1).get_Array_Answer()[0]});
            // Three wrong and seven right gives 7 correct, which is below eight, so the level
            // repeats after the review.
            answerLevel1(q >= 3);
        }
        score(7, 3);
        // Each missed question gets one review screen, in the order it was missed, and button
        // moves on to the next.
        for (String[] miss : missed) {
            assertEquals("Правилен отговор на:", text(game, R.id.textView5));
            assertEquals(miss[0], text(game, R.id.textView2));
            assertEquals(miss[1], text(game, R.id.textView));
            click(R.id.button);
        }
        attempts(2, 0, 0);
        score(0, 0);

        // With eight right and two wrong, two review clicks lead into level 2, so eight is enough
        // to pass.
        for (int q = 0; q < 10; q++) answerLevel1(q >= 2);
        click(R.id.button);
        click(R.id.button);
        attempts(2, 1, 0);
    }

    @Test
    public void levelTwoBrowsesAndWrapsThePoolAndJudgesThePicks() throws Exception {
        passLevel1();
        Game_questions.Quest_List q = shown(2);
        List<String> pool = new ArrayList<>(Arrays.asList(q.get_Array_Answer()));
        pool.addAll(Arrays.asList(q.get_WrongAnswer()));

        String first = text(game, R.id.textView4);
        List<String> seen = new ArrayList<>();
        // Stepping forward pool.size times should show every entry once and come back to the
        // first.
        for (int step = 0; step < pool.size(); step++) {
            seen.add(text(game, R.id.textView4));
            click(R.id.button6);
        }
        assertEquals(first, text(game, R.id.textView4));
        assertTrue(seen.containsAll(pool) && pool.containsAll(seen));
        // Stepping back from the first entry wraps round to the last one.
        click(R.id.button5);
        assertEquals(seen.get(pool.size() - 1), text(game, R.id.textView4));

        String wrong = q.get_WrongAnswer()[0];
        // A picked answer is added, with a newline, to the list in textView and leaves the
        // browsing pool, which the next loop checks.
        pick(wrong);
        assertEquals(wrong + "\n", text(game, R.id.textView));
        for (int step = 0; step < pool.size(); step++) {
            assertFalse(text(game, R.id.textView4).equals(wrong));
            click(R.id.button6);
        }
        String[] rights = q.get_Array_Answer();
        // One wrong pick plus all but one right pick adds up to the question's number of picks, so
        // it is scored wrong and the next question is shown.
        for (int n = 0; n < rights.length - 1; n++) pick(rights[n]);
        score(0, 1);
        assertFalse(q.get_Question().equals(text(game, R.id.textView2)));

        for (String right : shown(2).get_Array_Answer()) pick(right);
        score(1, 1);
    }

    @Test
    public void levelThreeJudgesTheShownOrderAndPassingItEndsTheGame() throws Exception {
        passLevel1();
        passLevel2();
        attempts(1, 1, 1);
        assertEquals("", text(game, R.id.textView4));
        // Level 3 has nine questions. The score isn't read after the ninth, because the game ends
        // there.
        for (int q = 0; q < 9; q++) {
            assertEquals(shown(3).get_Array_Answer().length, shownSequence().size());
            answerLevel3(true);
            if (q < 8) score(q + 1, 0);
        }
        assertEquals("Честито преминахте нивата!", text(game, R.id.textView4));
        assertEquals("Край на играта", text(game, R.id.textView5));
        attempts(1, 1, 1);
        String clock = text(game, R.id.textView6);
        // The clock stays the same after two more hours pass, which shows the countdown stopped
        // when the player won.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(clock, text(game, R.id.textView6));
        assertEquals("Честито преминахте нивата!", text(game, R.id.textView4));
    }

    @Test
    public void missedSequencesAreReviewedInTheirStoredOrderAndLevelThreeRepeats() throws Exception {
        passLevel1();
        passLevel2();
        List<Game_questions.Quest_List> missed = new ArrayList<>();
        for (int q = 0; q < 9; q++) {
            missed.add(shown(3));
            answerLevel3(false);
        }
        for (Game_questions.Quest_List miss : missed) {
            assertEquals(miss.get_Question(), text(game, R.id.textView2));
            // The review shows the stored sequence one item per line, ending with a newline.
            assertEquals(String.join("\n", miss.get_Array_Answer()) + "\n", text(game, R.id.textView));
            click(R.id.button);
        }
        attempts(1, 1, 2);
        score(0, 0);
    }

    @Test
    public void runningOutOfTimeEndsTheGameAndResultOpensTheForm() {
        // One hour is enough to run the 00:59:59 countdown down to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("00:00:00", text(game, R.id.textView6));
        assertEquals("Времето Ви изтече!", text(game, R.id.textView4));
        assertEquals("Резултат", text(game, R.id.button));
        assertTrue(visible(R.id.button));
        assertFalse(visible(R.id.button6));

        click(R.id.button);
        // The result button starts a view intent instead of another activity.
        Intent form = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link", form.getDataString());
    }
}
