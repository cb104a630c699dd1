/*
 * Runs a timed, three-level quiz. onCreate reads the player's name from the launching Intent,
 * starts a one-hour countdown and enters level 1 through course_level, which loads and shuffles
 * that level's questions and hands off to start_game. The handlers next, prev and answer_text
 * collect the player's choices into l_answer_uq (or rez at level 3) and call check_answer.
 * check_answer scores each question against l_answer_original and either loads the next question
 * or, after the last one, switches to review. wrong_answer steps through the missed indexes in
 * incorr_answer, then resets the shared counters and advances a level, repeats the current one or,
 * after level 3, shows the final screen through statistic. The countdown's onFinish also calls
 * statistic, so whichever ends first decides the closing message.
 */
package com.example.game_hc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One screen runs all three quiz levels. The field current_level holds the level being played
 * (1 to 3), and the same three buttons are relabelled per level to change what they do.
 */
public class First_level extends AppCompatActivity{

    /**
     * next_btn and prev_btn either give a true/false answer or page through options, depending on
     * their current label; text_btn's label selects one of three actions in answer_text.
     */
    Button text_btn, next_btn, prev_btn;
    /**
     * All views are looked up in getPlayerName, so none of them may be used before onCreate has
     * called it.
     */
    TextView question_text, result, answer, answer_text, q_condition, timerCount, level_result;
    /**
     * review_index is the cursor into incorr_answer during review. lev1..lev3 count attempts per
     * level, including retries. victory is 0 until level 3 is passed. rez holds the level-3 verdict: 1
     * for the "Правилно" press, 2 for "Грешно".
     */
    int current_level=1,review_index=0,lev1=0,lev2=0,lev3=0, victory=0, rez = 0, list_size=0,index_list=0,question_index=0, question_number=0,
    question_number2=0, question_number3=0,correct=0,incorrect=0,num_questions=0;
    /**
     * aText holds the option most recently picked with text_btn; player_name falls back to a
     * default name when none is given.
     */
    String  player_name = null,aText = null;

    /**
     * There is one question store per level: gq for level 1, gq1 for level 2 and gq2 for level 3.
     * course_level refills and reshuffles each store on every attempt, so a question index only
     * means something within the current attempt.
     */
    Game_questions gq = new Game_questions(),
                   gq1 = new Game_questions(),
                   gq2 = new Game_questions();


    /**
     * l_answer is the working list of options the player sees. l_answer_original accumulates the
     * correct answers for the current question, and l_answer_uq collects level-1 presses and
     * level-2 picks. l_answer_uq_level3 holds the order shown at level 3, and l_answer1 and
     * l_answer2 are only copied from.
     */
    List<String> l_answer_uq = new ArrayList<String>(), l_answer_uq_level3 = new ArrayList<String>(), l_answer = new ArrayList<String>(),
            l_answer1 = new ArrayList<String>(), l_answer2 = new ArrayList<String>(), l_answer_original = new ArrayList<String>();
    /**
     * Holds the indexes of questions answered wrongly in this attempt, taken from the current
     * shuffled order; wrong_answer replays them and clears the list before the next attempt.
     */
    List<Integer> incorr_answer = new ArrayList<Integer>();

    /**
     * q_answer and q_answer2 hold the current question's correct and wrong answers; w_answer holds
     * the answers shown during review.
     */
    String[] q_answer, w_answer, q_answer2;
    /**
     * Kept in a field so onDestroy and a level-3 win can cancel it; otherwise its onFinish would
     * still call statistic.
     */
    CountDownTimer game_timer=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_level);
        // getPlayerName both binds the views and starts the game. If the Intent carries no name
        // extra, it returns early and neither the timer nor level 1 starts.
        getPlayerName();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise update views
        // of a destroyed screen.
        if(game_timer != null) game_timer.cancel();
        super.onDestroy();
    }

    public boolean getPlayerName() {

        Intent intent = getIntent();
        // A null result for this key leaves the views bound but no game running.
        String message = intent.getStringExtra("com.example.myfirstapp.MESSAGE");
        text_btn = findViewById(R.id.button);
        next_btn = findViewById(R.id.button6);
        prev_btn = findViewById(R.id.button5);
        question_text = findViewById(R.id.textView2);
        result = findViewById(R.id.textView3);
        answer = findViewById(R.id.textView4);
        answer_text = findViewById(R.id.textView);
        q_condition = findViewById(R.id.textView5);
        timerCount = findViewById(R.id.textView6);
        level_result = findViewById(R.id.textView7);


        if (message == null) {
            return false;
        }
        // Both the prompt text and an empty string count as no name given.
        if (message.equalsIgnoreCase("Въведете вашето име тук:")||message.equalsIgnoreCase("")){
            player_name = "анонимен играч";
        } else {
            player_name = message;
        }

        result.setText("Здравей "  + player_name + "");

        // The timer starts before level 1, so the whole run, with every retry of every level,
        // shares one hour.
        timerout();
        course_level(current_level);
        return true;
    }

    /**
     * v is the victory flag: 0 means the countdown ran out, and any other value means level 3 was
     * passed. The method turns text_btn into the "Резултат" button, which answer_text maps to
     * opening the results form. It also hides the answer buttons so that no further input reaches
     * check_answer.
     */
    public void statistic(int v) {
        if (v == 0) {
            answer.setText("Времето Ви изтече!");
        } else {
            answer.setText("Честито преминахте нивата!");
        }

        next_btn.setVisibility(View.INVISIBLE);
        prev_btn.setVisibility(View.INVISIBLE);
        text_btn.setText("Резултат");
        text_btn.setVisibility(View.VISIBLE);
        // Shows how many attempts each level took; for example "Ниво1: 2 | Ниво2: 1 | Ниво3: 1"
        // means level 1 was retried once.
        level_result.setText("Ниво1: " + lev1+ " | Ниво2: " + lev2  + " | Ниво3: " + lev3 + "");
        question_text.setText(null);
        result.setText(null);
        answer_text.setText(null);
        q_condition.setText("Край на играта");

    }

    public void timerout() {
        // 3600000 ms is one hour, with a tick every 1000 ms.
        game_timer = new CountDownTimer(3600000, 1000) {

            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // Splits the remaining time into fields. With 3,599,000 ms left, hour = 0, min =
                // 59 and sec = 59, shown as 00:59:59. Since at most one hour remains, hour is
                // never more than 1.
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timerCount.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
            }

            public void onFinish() {
                timerCount.setText("00:00:00");
                // Passes victory, which stays 0 unless level 3 was won; a level-3 win cancels the
                // timer before this could run.
                statistic(victory);
            }
        };
        game_timer.start();
    }

    /**
     * Starts one attempt at level lev. It increments that level's attempt counter, relabels the
     * buttons so next, prev and answer_text take the right branch, reloads and shuffles the
     * level's questions, and shows the first question. Callers set current_level to lev beforehand
     * and leave question_index and num_questions at 0.
     */
    public void course_level(int lev){

            switch (lev){
                case 1:
                    try {
                        lev1++;
                        level_result.setText("Ниво1: " + lev1+ " | Ниво2: " + lev2  + " | Ниво3: " + lev3 + "");
                        text_btn.setVisibility(View.INVISIBLE);
                        // Levels 1 and 3 are answered with true/false presses, so next_btn and
                        // prev_btn carry the labels that next() and prev() test for.
                        next_btn.setText("Правилно");
                        prev_btn.setText("Грешно");
                        // Cleared first so questions from an earlier attempt are not kept
                        // alongside the reload.
                        gq.quest_List.clear();
                        gq.Data_Questions_Level1();
                        // A fresh shuffle on each attempt means the indexes in incorr_answer refer
                        // only to this attempt's order.
                        Collections.shuffle(gq.quest_List, new Random());
                        start_game(1);
                    }catch (Exception e){

                    }
                    break;

                case 2:
                    try{
                        lev2++;
                        level_result.setText("Ниво1: " + lev1+ " | Ниво2: " + lev2  + " | Ниво3: " + lev3 + "");
                        // Level 2 picks options with text_btn while next and prev page through
                        // them, so the labels switch to forward and back.
                        text_btn.setVisibility(View.VISIBLE);
                        next_btn.setText("НАПРЕД");
                        prev_btn.setText("НАЗАД");
                        gq1.quest_List.clear();
                        gq1.Data_Questions_Level2();
                        Collections.shuffle(gq1.quest_List, new Random());
                        start_game(2);
                    }catch (Exception e){

                    }
                    break;
                case 3:
                    try{
                        lev3++;
                        level_result.setText("Ниво1: " + lev1+ " | Ниво2: " + lev2  + " | Ниво3: " + lev3 + "");
                        text_btn.setVisibility(View.INVISIBLE);
                        next_btn.setText("Правилно");
                        prev_btn.setText("Грешно");
                        gq2.quest_List.clear();
                        gq2.Data_Questions_Level3();
                        Collections.shuffle(gq2.quest_List, new Random());
                        start_game(3);
                    }catch (Exception e){

                    }
                    break;
            }
        }

    /**
     * s selects the clip: 1 plays win1, 3 plays next_question, and any other value (2 is used
     * after a failed level) plays lose. Each call creates its own MediaPlayer, so overlapping
     * calls play side by side.
     */
    public void sound(int s){
        if(s==1){
        MediaPlayer mp=MediaPlayer.create(this, R.raw.win1);
        try{
            if(mp.isPlaying()){
                mp.stop();
                mp.release();
                mp=MediaPlayer.create(this, R.raw.win1);
            }
            // Releasing on completion frees the player, since no reference to it is kept after
            // this method returns.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } catch(Exception e) {

        } }else if(s==3){
            MediaPlayer mp=MediaPlayer.create(this, R.raw.next_question);
            try{
                if(mp.isPlaying()){
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(this, R.raw.next_question);
                }
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            } catch(Exception e) {

            }
        }else{
            MediaPlayer mp=MediaPlayer.create(this, R.raw.lose);
            try{
                if(mp.isPlaying()){
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(this, R.raw.lose);
                }
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            } catch(Exception e) {

            }
        }
    }

    /**
     * Shows the question at question_index and then advances question_index and num_questions.
     * After the call, question_index - 1 is the index on screen, and check_answer records that
     * index for review. Correct answers are appended to l_answer_original, which check_answer
     * clears after scoring.
     */
    public void start_game(int level) throws Exception{
            try{
                if(level==1){
                    l_answer.clear();
                    question_text.setText(gq.get_Question(question_index));
                    q_answer = gq.get_Answer(question_index);
                    // Arrays.asList gives a fixed-size view, so the options are copied into
                    // l_answer, from which answer_text later removes entries.
                    l_answer1 = Arrays.asList(q_answer);
                    l_answer.addAll(l_answer1);
                    // Level 1 scoring compares this list with equals against the presses. A
                    // question therefore counts as correct only when its stored answers match the
                    // sequence of "Вярно"/"Грешно" presses; with one press per question, that
                    // means a one-element answer.
                    l_answer_original.addAll(l_answer);
                    q_condition.setText("Изберете правилно или грешно!");
                    answer.setText(null);
                    sound(3);

                    question_index++;
                    num_questions++;

                }else if(level==2){
                    // At levels 2 and 3 the score line is refreshed here; at level 1 only
                    // check_answer sets it.
                    result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                    l_answer.clear();
                    question_text.setText(gq1.get_Question(question_index));
                    q_answer = gq1.get_Answer(question_index);
                    l_answer1 = Arrays.asList(q_answer);
                    l_answer.addAll(l_answer1);
                    // Only the correct answers go into l_answer_original. The wrong ones are added
                    // to l_answer below, so the options mix both while scoring knows only the
                    // correct set.
                    l_answer_original.addAll(l_answer);
                    q_answer2 = gq1.get_Wrong(question_index);
                    l_answer2 = Arrays.asList(q_answer2);
                    l_answer.addAll(l_answer2);


                    // Shuffled so that correct and wrong options are not grouped together; the
                    // first option is shown and paging starts from there.
                    Collections.shuffle(l_answer, new Random());
                    text_btn.setText("избери");
                    q_condition.setText("Изберете измежду посочените правилните!");
                    answer.setText(l_answer.get(0));
                    sound(3);
                    question_index++;
                    num_questions++;
                }else if(level==3){
                    result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                    l_answer_uq_level3.clear();
                    answer.setText(null);
                    question_text.setText(gq2.get_Question(question_index));
                    q_answer = gq2.get_Answer(question_index);
                    // At level 3, l_answer is a copy of the stored sequence, so shuffling it leaves
                    // the question's own order, which the review shows, as it is.
                    l_answer = new ArrayList<String>(Arrays.asList(q_answer));
                    l_answer_original.addAll(l_answer);
                    // nextInt(100) gives 0 to 99, and 50 of those values are even.
                    int roll = new Random().nextInt(100);

                    // Shuffle the sequence about half the time, so it may or may not be in the right order
                    if (roll % 2 == 0) {
                        // A shuffle can return the same order. In that case equals in check_answer
                        // still matches, so "Правилно" is the right press.
                        Collections.shuffle(l_answer, new Random());
                    }
                    // Each item is appended as its own line to whatever answer_text already holds.
                    for (int y = 0; y < l_answer.size(); y++) {
                        answer_text.setText(answer_text.getText() + l_answer.get(y) + "\n");
                    }

                    // Saves the order as shown, so check_answer compares what the player saw
                    // against l_answer_original.
                    l_answer_uq_level3.addAll(l_answer);

                    q_condition.setText("Изберете правилна ли е последователността!");
                    sound(3);

                    question_index++;
                    num_questions++;
                }
            }catch (Exception e){

            }
        }

    /**
     * When labelled "Правилно", this records a "true" answer and scores it: at level 3 by setting
     * rez, at level 1 by adding "Вярно" to l_answer_uq. Otherwise it moves to the next option with
     * wraparound; for example, with 4 options and index_list at 3, it goes to 0.
     */
    public void next(View v) {

        if (next_btn.getText().equals("Правилно")){
            if (current_level==3){
                rez=1;}else{l_answer_uq.add("Вярно");}
            check_answer();
        }
        else if (!l_answer.isEmpty()) {
            if (index_list < l_answer.size() - 1) {
                index_list++;
            } else {
                index_list = 0;
            }
            answer.setText(l_answer.get(index_list));

        }
    }

    /**
     * Mirrors next. When labelled "Грешно", it records a "false" answer (rez = 2, or "Грешно" in
     * l_answer_uq). Otherwise it steps back, wrapping from 0 to size - 1, which is 3 with 4
     * options.
     */
    public void prev(View v) {
        if (prev_btn.getText().equals("Грешно")){
            if (current_level==3){
                rez=2;}else{l_answer_uq.add("Грешно");}
            check_answer();

        }
        else  if(!l_answer.isEmpty()) {
            if (index_list > 0) {
                index_list--;
            } else {
                index_list = l_answer.size() - 1;
            }
            answer.setText(l_answer.get(index_list));
        }
    }

    /**
     * text_btn's label picks the action: "следващ" steps through review, "Резултат" opens the
     * results form, and any other label (normally "избери") picks the option on screen.
     */
    public void answer_text(View v) {
        if (text_btn.getText().equals("следващ")){
            wrong_answer();
        }else if (text_btn.getText().equals("Резултат")){
                   // ACTION_VIEW with a web address hands the address to whichever app handles it,
                   // usually a browser.
                   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"));
                   startActivity(i);
               }else{
            aText = answer.getText().toString();

            // With no options left there is nothing to pick, so the picks are scored as they
            // stand.
            if (l_answer.isEmpty()) {
                check_answer();
            }else {
                answer_text.setText(answer_text.getText() + aText + "\n");
                l_answer_uq.add(aText);

                try {
                    if (!l_answer.isEmpty()) {
                        // Removing the picked entry keeps the same entry from being picked twice.
                        l_answer.remove(index_list);
                        if(l_answer.isEmpty()){
                            check_answer();
                        }else {
                            if (current_level == 1) {
                                check_answer();
                            }
                            // Level 2 is scored once the number of picks equals the number of
                            // correct answers. With 2 correct and 2 wrong options, the second pick
                            // triggers check_answer.
                            if (current_level == 2 && l_answer_uq.size() == l_answer_original.size()) {
                                check_answer();
                            }
                            // After removal the list is one shorter, and the index moves on one
                            // place or wraps to 0. For example, 4 options with the index at 3
                            // become 3 options, and the index goes to 0.
                            if (index_list < l_answer.size() - 1) {
                                index_list++;
                            } else {
                                index_list = 0;
                            }
                            // Only level 2 shows its options one at a time in answer.
                            if (current_level == 2) answer.setText(l_answer.get(index_list));
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Scores the current question by the rule of current_level, updates the score line and clears
     * the per-question lists. It then shows the next question or, after the attempt's last
     * question, relabels text_btn as "следващ", hides the answer buttons, resets question_index
     * and starts review with wrong_answer.
     */
    public void check_answer() {
        if (current_level == 1){
            // equals needs the same items in the same order and count.
            if (l_answer_original.equals(l_answer_uq)) {
                correct++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                l_answer_uq.clear();
                l_answer_original.clear();
                answer_text.setText(null);

                try {
                    // start_game has already incremented num_questions, so 10 here means the tenth
                    // question has just been answered.
                    if(num_questions==10) {

                        answer.setText(null);
                        answer_text.setText(null);

                        text_btn.setText("следващ");
                        text_btn.setVisibility(View.VISIBLE);

                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();

                    }else{
                        start_game(1);
                    }
                }catch (Exception e){

                }
            } else {
                incorrect++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                // question_index - 1 is the question just answered, because start_game advanced
                // question_index after showing it.
                incorr_answer.add(question_index - 1);
                l_answer_uq.clear();
                l_answer_original.clear();
                answer_text.setText(null);
                try {
                    if(num_questions==10) {
                        answer.setText(null);
                        answer_text.setText(null);

                        text_btn.setText("следващ");
                        text_btn.setVisibility(View.VISIBLE);

                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();

                    }else{
                        start_game(1);
                    }
                }catch (Exception e){

                }
            }
        }else if(current_level == 2){
            // containsAll ignores order and passes when every pick is a correct answer. Picks [B,
            // A] against correct [A, B] pass, while any wrong option among the picks fails; an
            // empty pick list also passes.
            if (l_answer_original.containsAll(l_answer_uq)) {
                correct++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                l_answer_uq.clear();
                l_answer_original.clear();
                answer_text.setText(null);

                try {

                    if(num_questions==10) {

                        answer.setText(null);
                        answer_text.setText(null);

                        // At level 2 text_btn is already visible, so only its label changes.
                        text_btn.setText("следващ");
                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();

                    }else{
                        start_game(2);
                    }
                }catch (Exception e){

                }
            } else {
                incorrect++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                incorr_answer.add(question_index - 1);
                l_answer_uq.clear();
                l_answer_original.clear();
                answer_text.setText(null);
                try {
                    if(num_questions==10) {
                        answer.setText(null);
                        answer_text.setText(null);


                        text_btn.setText("следващ");
                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();
                    }else{
                        start_game(2);
                    }
                }catch (Exception e){

                }
            }

        }else if(current_level == 3){

            // The answer is right when the player's verdict matches the facts: the shown order
            // equals the stored one and rez is 1 ("Правилно"), or it differs and rez is 2
            // ("Грешно").
            if ((l_answer_original.equals(l_answer_uq_level3) && rez == 1)||(!l_answer_original.equals(l_answer_uq_level3)&&rez==2)) {
                correct++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                l_answer_uq.clear();
                l_answer_original.clear();
                l_answer_uq_level3.clear();
                answer_text.setText(null);

                try {
                    // Level 3 ends after 9 questions rather than 10, so its pass mark in
                    // wrong_answer (correct > 7) needs 8 of 9.
                    if(num_questions==9) {

                        answer.setText("Край на играта!");
                        answer_text.setText(null);


                        text_btn.setText("следващ");
                        text_btn.setVisibility(View.VISIBLE);

                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();

                    }else{
                        start_game(3);
                    }
                }catch (Exception e){

                }
            } else {
                incorrect++;
                result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                incorr_answer.add(question_index - 1);
                l_answer_uq.clear();
                l_answer_original.clear();
                l_answer_uq_level3.clear();
                answer_text.setText(null);
                try {
                    if(num_questions==9) {

                        answer.setText("Край на играта!");
                        answer_text.setText(null);


                        text_btn.setText("следващ");
                        text_btn.setVisibility(View.VISIBLE);
                        next_btn.setVisibility(View.INVISIBLE);
                        prev_btn.setVisibility(View.INVISIBLE);
                        question_index=0;
                        wrong_answer();

                    }else{
                        start_game(3);

                    }
                }catch (Exception e){

                }
            }
            }
        }

        /**
         * Review mode. Each call shows one missed question with its answer. Once review_index passes
         * the end, it decides between advancing and retrying. With nothing missed, the first call goes
         * straight to that decision.
         */
        public void  wrong_answer() {

                q_condition.setText("Правилен отговор на:");

            if (current_level==1){
                // Each call shows the next missed question from gq; at level 1 only the first
                // stored answer, w_answer[0], is displayed.
                if (review_index<incorr_answer.size()){
                    question_text.setText(gq.get_Question(incorr_answer.get(review_index)));
                    w_answer = gq.get_Answer(incorr_answer.get(review_index));
                    answer_text.setText(w_answer[0]);
                    answer.setText(null);
                    l_answer.clear();
                    review_index++;
                }else{
                    // Reset so that the review after a later attempt starts again from the first
                    // missed question.
                    review_index=0;
                    text_btn.setText("избери");
                    next_btn.setVisibility(View.VISIBLE);
                    prev_btn.setVisibility(View.VISIBLE);
                    // The pass mark is more than 7 correct, so 8 of 10 advances and 7 of 10
                    // repeats the level.
                    if (correct>7){
                        answer.setText(null);
                        answer_text.setText(null);

                        // The counters shared by all levels are zeroed before the next attempt,
                        // because start_game and check_answer count up from them.
                        num_questions=0;
                        correct=0;
                        incorrect=0;
                        result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                        list_size = 0;
                        index_list = 0;
                        question_number = 0;
                        question_number2 = 0;
                        question_number3 = 0;
                        text_btn.setText("избери");
                        incorr_answer.clear();
                        sound(1);
                        // current_level must be set before course_level, because next(), prev(),
                        // answer_text and check_answer all branch on it.
                        current_level=2;
                        course_level(2);
                    }else{

                        answer.setText(null);
                        answer_text.setText(null);
                        num_questions=0;
                        correct=0;
                        incorrect=0;
                        result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                        list_size = 0;
                        index_list = 0;
                        question_number = 0;
                        question_number2 = 0;
                        question_number3 = 0;
                        text_btn.setText("избери");

                        incorr_answer.clear();
                        sound(2);
                        current_level=1;
                        // A failed attempt replays level 1, and course_level reshuffles, so the
                        // questions come in a new order.
                        course_level(1);
                    }
                }
            }else if (current_level == 2){
                    if (review_index < incorr_answer.size()) {
                        question_text.setText(gq1.get_Question(incorr_answer.get(review_index)));
                        w_answer = gq1.get_Answer(incorr_answer.get(review_index));
                        answer_text.setText(null);
                        // Every correct answer of a missed level-2 question is listed, one per
                        // line.
                        for (int x = 0; x < w_answer.length; x++) {
                            answer_text.setText(answer_text.getText() + w_answer[x] + "\n");
                        }
                        answer.setText(null);
                        l_answer.clear();
                        review_index++;
                    } else {
                        review_index = 0;
                        text_btn.setText("избери");
                        next_btn.setVisibility(View.VISIBLE);
                        prev_btn.setVisibility(View.VISIBLE);
                        if (correct > 7) {

                            answer.setText(null);
                            answer_text.setText(null);

                            num_questions = 0;
                            correct = 0;
                            incorrect = 0;
                            result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                            list_size = 0;
                            index_list = 0;
                            question_number = 0;
                            question_number2 = 0;
                            question_number3 = 0;
                            text_btn.setText("избери");
                            incorr_answer.clear();
                            sound(1);
                            current_level = 3;
                            answer.setText(null);
                            course_level(3);

                        } else {

                            answer.setText(null);
                            answer_text.setText(null);

                            num_questions = 0;
                            correct = 0;
                            incorrect = 0;
                            result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                            list_size = 0;
                            index_list = 0;
                            question_number = 0;
                            question_number2 = 0;
                            question_number3 = 0;
                            text_btn.setText("избери");

                            incorr_answer.clear();
                            sound(2);
                            current_level = 2;
                            course_level(2);
                        }
                    }
                }else if(current_level==3){

                    if (review_index<incorr_answer.size()){
                        question_text.setText(gq2.get_Question(incorr_answer.get(review_index)));
                        w_answer = gq2.get_Answer(incorr_answer.get(review_index));
                        answer_text.setText(null);
                        for (int x=0; x < w_answer.length; x++) {
                            answer_text.setText(answer_text.getText() + w_answer[x] + "\n");
                        }
                        answer.setText(null);
                        review_index++;
                    }else{
                        review_index=0;

                        // text_btn keeps its "следващ" label here. A pass replaces it through
                        // statistic, and a retry hides it through course_level(3).
                        next_btn.setVisibility(View.VISIBLE);
                        prev_btn.setVisibility(View.VISIBLE);
                        if (correct>7){

                           answer.setText(null);
                           answer_text.setText(null);

                            num_questions=0;
                            correct=0;
                            incorrect=0;
                            result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                            list_size = 0;
                            index_list = 0;
                            question_number = 0;
                            question_number2 = 0;
                            question_number3 = 0;

                            incorr_answer.clear();
                            sound(1);
                            // victory = 1 makes statistic show the success message. The timer is
                            // cancelled first so that its onFinish cannot later replace that
                            // message with the time-out one.
                            victory=1;
                           if(game_timer != null) game_timer.cancel();
                           statistic(victory);
                        }else {

                           answer.setText(null);
                           answer_text.setText(null);

                            num_questions=0;
                            correct=0;
                            incorrect=0;
                            result.setText("Резултат: правилни - " + correct + " | грешни - " + incorrect + "");
                            list_size = 0;
                            index_list = 0;
                            question_number = 0;
                            question_number2 = 0;
                            question_number3 = 0;

                            incorr_answer.clear();
                            sound(2);
                            current_level=3;
                            // A failed level 3 is retried while the same countdown keeps running.
                            course_level(3);
                        }
                    }
                }
            }
        }
