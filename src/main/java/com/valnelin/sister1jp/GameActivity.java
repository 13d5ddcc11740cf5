/*
 * Runs the main screen of a conversation game, where tapping the character shows a run of lines, a
 * three-choice question or an ending, driven by a progress value from 0 to 100 and two tendency
 * counters. setControl finds the views, then resets or restores state, starts looping music and a
 * one-second GameThread, and shows the prologue for a new game. The click listener moves through
 * lines with btn_next, applies answers through setTendency and setAnswerAfterComment, and raises
 * progress when a run of lines ends. getTendency turns COMMENT_STEP and the counters into a
 * DIALOG_ code that every display method switches on. GameThread and mHandler share onDialog,
 * checkIdleTime and waitTime to pop up a short idle line when nothing is on screen, and all view
 * changes run on the main thread.
 */
package com.valnelin.sister1jp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class GameActivity extends AdmsActivity {

	/**
	 * Row indexes into Question_Str, its two translations and the first dimension of the matching
	 * Answer_Str tables. setQuestions gives the first three at progress 20, 40 and 60, and the
	 * fourth or fifth at 80 depending on the tendency.
	 */
	private static final int QUESTION_FIRST = 0;
	private static final int QUESTION_SECOND = 1;
	private static final int QUESTION_THIRD = 2;
	private static final int QUESTION_FOURTH = 3;
	private static final int QUESTION_FIFTH = 4;
	
	/**
	 * Tendency codes returned by getTendency. They select the comment table, image set and
	 * background in setRandomNum, setDisplay, setWaitTimeDialog and setAnswerAfterComment, and
	 * save_bg stores one of them. The value 0 is none of these and is what getTendency returns
	 * when no case matches.
	 */
	private static final int DIALOG_NORMAL = 1;
	private static final int DIALOG_A_LITTLE_CHUN = 2;
	private static final int DIALOG_MEDIUM_CHUN = 3;
	private static final int DIALOG_BIG_CHUN = 4;
	private static final int DIALOG_MEDIUM_YAN = 5;
	private static final int DIALOG_BIG_YAN = 6;
	private static final int DIALOG_HAPPY_ENDING = 7;
	private static final int DIALOG_SAD_ENDING = 8;
	private static final int DIALOG_BAD_ENDING = 9;
	private static final int DIALOG_NORMAL_ENDING = 10;
	private static final int DIALOG_A_LITTLE_YAN = 11;
	/**
	 * The layouts that changeLayout sets.
	 */
	private static final int LAY_QUESTION = 1;
	private static final int LAY_DIALOG = 2;
	/**
	 * Its value 3 also serves as the message a character tap sends to mHandler, which restarts the
	 * idle countdown rather than changing the layout.
	 */
	private static final int LAY_INIT_DIALOG_AND_BUTTON = 3;
	private static final int LAY_PROLOGUE = 4;
	private static final int LAY_WAIT_DIALOG = 5;
	
	/**
	 * True while the prologue lines are shown, so setDisplay reads the prologue arrays instead of
	 * the tendency tables; cleared when a run of lines ends through btn_next.
	 */
	private boolean prologue = true;
	
	LinearLayout bg;
	/**
	 * DIALOG_ code of the tendency at the last tap, saved under save_bg and mapped to a background
	 * by setBackground.
	 */
	int save_bg;
	/**
	 * Index 1 serves big yan, the bad ending and changeBGM; index 2 serves only the sad ending.
	 */
	int[] background_resource = {R.drawable.background_normal,
								 R.drawable.background_little_yan,
								 R.drawable.background_very_yan
								 };
	
	/**
	 * Two-digit progress display shown below 100; lay_infinity takes its place at 100 for the bad
	 * and normal endings.
	 */
	LinearLayout lay_percent;
	LinearLayout lay_infinity;
	
	ImageView percent1;
	ImageView percent2;
	
	ImageView month;
	ImageView day;
	
	/**
	 * Digit images indexed by value, so num_resource[7] shows a 7; setProgressDisplay uses it for
	 * the tens and units of progress.
	 */
	int[] num_resource = {R.drawable.num0, R.drawable.num1,
						  R.drawable.num2, R.drawable.num3,
						  R.drawable.num4, R.drawable.num5,
						  R.drawable.num6, R.drawable.num7,
						  R.drawable.num8, R.drawable.num9,
						 };
			
	/**
	 * Five images for the normal tendency and the prologue, so every face index used with it
	 * (prologue_face, Comment.normal_face and the idle and after-answer faces in the normal case)
	 * must stay from 0 to 4.
	 */
	int[] character_normal = {R.drawable.normal1, R.drawable.normal2, 
			  				  R.drawable.normal3, R.drawable.normal4, 
			  				  R.drawable.normal5,
							 };
	int[] character_a_little = {R.drawable.c1, R.drawable.c2,
			R.drawable.c3, R.drawable.c4,
			R.drawable.c5, R.drawable.c6,
			R.drawable.c7, R.drawable.c8,
			R.drawable.c9, R.drawable.c10,
			R.drawable.c11,
			R.drawable.y1, R.drawable.y2,
			R.drawable.y3, R.drawable.y4,
			R.drawable.y5, R.drawable.y6,
			R.drawable.y7, R.drawable.y8,
			R.drawable.y9, R.drawable.y10,
		   };
	/**
	 * Eleven images used by the three chun stages and by the happy and normal endings, so face
	 * indexes used with it must stay from 0 to 10.
	 */
	int[] character_chun = {R.drawable.c1, R.drawable.c2,
							R.drawable.c3, R.drawable.c4,
							R.drawable.c5, R.drawable.c6,
							R.drawable.c7, R.drawable.c8,
							R.drawable.c9, R.drawable.c10,
							R.drawable.c11,
						   };
	/**
	 * Ten images for the yan stages and the bad ending; face indexes used with it must stay from 0
	 * to 9.
	 */
	int[] character_yan = {R.drawable.y1, R.drawable.y2,
						   R.drawable.y3, R.drawable.y4,
						   R.drawable.y5, R.drawable.y6,
						   R.drawable.y7, R.drawable.y8,
						   R.drawable.y9, R.drawable.y10,
						  };
	/**
	 * Ten images used only for the sad ending, indexed the same way as character_yan.
	 */
	int[] character_yan_jin = {R.drawable.jin1, R.drawable.jin2,
						   R.drawable.jin3, R.drawable.jin4,
						   R.drawable.jin5, R.drawable.jin6,
						   R.drawable.jin7, R.drawable.jin8,
						   R.drawable.jin9, R.drawable.jin10,
						  };

	
	ImageView character;
	
	TextView question;
	TextView dialog;
	
	LinearLayout lay_answer;
	
	ImageButton btn_next;
	Button answer1;
	Button answer2;
	Button answer3;
	
	GameThread gThread;
	/**
	 * Loop flag for GameThread; volatile so the write from stopGameThread on the main thread is
	 * seen at the thread's next check.
	 */
	private volatile boolean GameStart;
	
	/**
	 * True while a question, a run of lines or the prologue is on screen. GameThread reads it to
	 * hold the idle countdown, and a character tap is ignored while it is set.
	 */
	private volatile boolean onDialog;
	
	/**
	 * Number of main questions answered, from 0 to 4. getTendency and the after-answer rows depend
	 * on it, and right after an answer progress equals COMMENT_STEP times 20.
	 */
	private int COMMENT_STEP;
	/**
	 * Index of the line on screen in the current run; btn_next raises it, and a tap, setRandomNum
	 * and setQuestions set it back to 0.
	 */
	private int COMMENT_ORDER;
	/**
	 * Number of lines in the current run; btn_next ends the run once COMMENT_ORDER reaches it.
	 */
	private int COMMENT_LENGTH;
	
	/**
	 * Answer counters read by getTendency. A tendency_yan above 0 switches every later stage to
	 * the yan branch. setTendency saves both under save_chun and save_yan.
	 */
	private int tendency_chun;
	private int tendency_yan;
	private int dialog_tendency;
	
	private boolean horrorBGM;
	private MediaPlayer BGM_Player;
	
	/**
	 * Seconds left for the idle line on screen, or -1 while none is counting. It is written by
	 * mHandler and read by GameThread, so it is volatile.
	 */
	private volatile int waitTime;
	/**
	 * Progress from 0 to 100. It rises by chance as runs of lines end, holds at 20, 40, 60 and 80
	 * until the question there is answered, and at 100 a tap leads to goEnding.
	 */
	int progress;
	int days;
	int tendency;
	
	int comment_Rnum;
	/**
	 * Row of the after-answer tables chosen for the last main answer, kept so that btn_next can
	 * show the later lines of the same row.
	 */
	private int AnswerAfterCommentnum;
	
	/**
	 * Row of the tendency comment table that setDisplay shows, drawn by setRandomNum.
	 */
	int comment_num;
	
	/**
	 * Prologue lines in three languages, all read at the same COMMENT_ORDER, so the three arrays
	 * must be the same length; setDisplay takes that length from this array.
	 */
	String[] prologue_comment = {
			   "\u30d4\u30d3\u30d3\u30d3\u30d3",
			   "\u8ab0\u3067\u3059",
			   "\u306b\u306b \u30c9\u30a2\u3092\u958b\u3051\u3066",
			   "\u8ab0\u3067\u3059\u304b?",
			   "\u3042\u3001\u751f\u304d\u305f\u3051\u308c\u3070\u65e9\u304f\u30c9\u30a2\u3092\u958b\u3051\u306a\u3055\u3044\u3002",
			   "'\u30ab\u30c1\u30e3\u30ea'",
			   "\u4f55\u3092\u3057\u3044\u3063\u305f\u306e!!! \u30c9\u30a2\u958b\u3051\u308b\u306e\u9045\u3044 !",
			   "\u7537\u306e\u4e16\u754c\u3092\u805e\u304f\u3053\u3068\u306f\u5931\u793c\u3060!!\u306f\u306f \u306f\u306f \u306f\u3002"
			};
	
	String[] prologue_comment_zh = {
			   "\u53ee\u549a",
			   "\u8c01\u554a",
			   "\u6b27\u5df4\uff0c\u662f\u6211\uff0c\u5f00\u95e8\u554a",
			   "\u4f60\u662f\u8c01",
			   "\u554a.. \u4f60\u8fd8\u60f3\u6d3b\u7740\u7684\u8bdd\uff0c\u5feb\u70b9\u5f00\u95e8..",
			   "'\u5f00\u95e8'",
			   "\u5e72\u561b\u8fd9\u4e48\u665a\u5f00\u95e8!",
			   "\u95ee\u95ee\u5173\u4e8e\u7537\u4eba\u4e16\u754c\u4e0d\u662f\u6709\u793c\u8c8c\u3002"
			};
	
	String[] prologue_comment_en = {
			   "Ding-dong",
			   "Who is this",
			   "I am here brother, open the door",
			   "who is this?",
			   "ah.. open the door now if you want to live..",
			   "'clank'",
			   "what took you so long to open!",
			   "It's rude to ask something about man's world."
			};
		
	/**
	 * Face for each prologue line: -1 hides the character and other values index character_normal.
	 * It must be as long as the prologue arrays. Because its last two entries show a face, the
	 * character stays visible when the prologue ends.
	 */
	int[] prologue_face = {-1, -1, -1, -1, -1, -1, 1, 1};
	
	//본문 질문 내용
	String[] Question_Str = {
			"\u304a\u5144\u3061\u3083\u3093\u2026\u79c1\u4eca\u65e5\u306e\u5909\u308f\u3063\u305f\u3053\u3068\u306a\u3044?",
			"\u79c1\u304c\u304a\u5144\u3061\u3083\u3093\u306e\u305f\u3081\u306b\u30a2\u30c0\u30eb\u30c8DVD\u5168\u90e8\u5207\u3063\u3066\u3057\u307e\u3063\u305f~!\u3044\u3044\u5b50\u3060\u3088\u306d?",
			"\u306b\u306b\u3001\u5f7c\u5973\u3044\u308b?",
			"\u306b\u306b \u306f\u547d\u3088\u308a\u5927\u4e8b\u306a\u4eba\u3044\u308b\u306e?",
			"\u3046..\u3001\u3050\u3046\u305c\u3093\u3001\u6620\u753b\u30c1\u30b1\u30c3\u30c8\u3082\u3089\u3063\u305f\u304c\u3001\u4e00\u7dd2\u306b\u898b\u306b\u884c\u304f?\u3002\u3002"
	};
	
	//본문 질문 내용
	String[] Question_Str_zh = {
			"\u6b27\u5df4.. \u4f60\u80fd\u770b\u51fa\u6765\u6211\u54ea\u91cc\u53d8\u4e86?",
			"\u6211\u4e3a\u4f60\u628a\u4f60\u7535\u8111\u91cc\u8272\u60c5\u7684\u4e1c\u897f\u5168\u90e8\u5220\u6389\u4e86~! \u6211\u597d\u5427?",
			"\u6b27\u5df4.. \u4f60\u6709\u5973\u670b\u53cb\u5417?",
			"\u6b27\u5df4\uff0c\u4f60\u6709\u6bd4\u4f60\u751f\u547d\u66f4\u91cd\u8981\u7684\u5417?",
			"\u6211..\u6211\u65e0\u610f\u4e2d\u62ff\u5230\u4e24\u5f20\u7535\u5f71\u7968\uff0c\u4f60\u60f3\u4e00\u8d77\u53bb\u770b\u5417..?"
	};
	
	//본문 질문 내용
	String[] Question_Str_en = {
			"Brother.. don't you notice anything different from me?",
			"I erased all those porns in the computer~! Did I do well?",
			"Brother.. do you have a girlfriend?",
			"Do you have something more precious than life?",
			"Do..do you want to watch movie since I got ticket by chance..?"
	};
	//본문 답변내용
	String[][] Answer_Str = { {"\u30de\u30cb\u30ad\u30e5\u30a2", "\u3088\u304f\u5206\u304b\u3089\u306a\u3044?", "\u3046\u3093...\u80f8\u306e\u5927\u304d\u3055?"},
							  {"\u6012\u308b\u3002", "\u8179\u306f\u7acb\u3064\u304c\u8a31\u3059 \u3002", "\u3088\u304f\u3084\u3063\u305f\u3068\u8a89\u3081\u308b\u3002"},
							  {"\u305d\u3093\u306a\u306e\u306f\u4e16\u306e\u4e2d\u306b\u306a\u3044", "\u597d\u304d\u306a\u4eba\u306f\u3044\u3066", "\u3069\u3046\u3057\u3066\u5206\u304b\u3063\u305f\u306e?"},
							  {"\u305d\u3046!\u3001\u79c1\u304c\u4e00\u756a\u5927\u5207\u306a\u3093\u3060\u3002", "\u3088\u304f\u5206\u304b\u3089\u306a\u3044", "\u3044\u308b\u3088\u3002 \u304a\u524d\u3088"},
							  {"\u3044\u3084\u3060\u306a", "\u305d\u3046\u3059\u308b\u304b?", "\u305d\u2026\u305d\u3046\u3060! \u79c1\u3082\u3001\u7279\u306b\u3059\u308b\u3053\u3068\u306a\u304b\u3063\u305f\u306e\u3067\u884c\u304f!"}        
	};
	
	//본문 답변내용
	String[][] Answer_Str_zh = { 	{"\u6307\u7532\u6cb9", "\u6211\u770b\u4e0d\u51fa\u6765\u5462?", "\u55ef... \u80f8\u5927\u4e86?"},
			  {"\u751f\u6c14\u3002", "\u751f\u6c14\uff0c\u4f46\u539f\u8c05\u3002", "\u9f13\u52b1\u5979\u505a\u5f97\u597d\u3002"},
			  {"\u6211\u4fdd\u8bc1\u7edd\u5bf9\u6ca1\u6709\u3002", "\u6211\u6709\u5173\u5fc3\u7684\u4eba\u3002", "\u4f60\u600e\u4e48\u77e5\u9053\u7684?"},
			  {"\u6ca1\u6709, \u6211\u6700\u91cd\u8981\u3002", "\u6211\u4e0d\u77e5\u9053\u3002", "\u6709\u554a.. \u5c31\u662f\u4f60\u3002"},
			  {"\u4e0d\u60f3\u53bb", "\u4e00\u8d77\u53bb\u5427\u3002", "\u55ef..\u597d! \u6211\u4e5f\u53ea\u662f\u6ca1\u6709\u522b\u7684\u4e8b\u800c\u5df2!"}        
	};
	
	//본문 답변내용
	String[][] Answer_Str_en = { {"Manicure", "I don't know?", "uhm... size of your breasts?"},
	  	      {"Be angry.", "Forgive though you are angry.", "Compliment her."},
	  	      {"There's nothing like that in this world", "I am interested in someone", "how did you know?"},
	  	      {"no, you are most precious.", "I don't know", "Yeah I have.. you"},
	  	      {"No", "Okay?", "Su..sure! I am going there just because I have nothing to do!"}        
	};
	
	/**
	 * Nine dummy questions for each language, each paired with its row of three answers in the
	 * matching Dummy_Answer table. setDummyQuestions draws the row with r.nextInt(9), so every
	 * language needs nine of each.
	 */
	String[] Dummy_Question_Str = {
			"\u306b\u306b \u306f\u79c1\u304c\u304d\u308c\u3044\u3060\u3068\u601d\u3046?",
			"\u306b\u306b \u306f\u8089\u98df\u3001\u8349\u98df\u306e\u4f55\u304c\u3044\u3044?",
			"\u79c1\u306e\u540d\u524d\u306f\u4f55\u3067\u3059\u304b!~?",
			"\u306b\u306b \u306f\u3069\u3093\u306a\u8272\u304c\u597d\u304d?",
			"\u30b3\u30fc\u30d2\u30fc\u98f2\u3080?",
			"\u91d1\u6301\u3061\u306b\u306a\u3063\u305f\u3089\u4f55\u3092\u3057\u305f\u3044\u306e?",
			"\u3053\u306e\u30b2\u30fc\u30e0\u306e\u53cb\u9054\u306b\u8a71\u3057\u3066\u304f\u308c\u308b\u306e?",
			"\u30e9\u30fc\u30e1\u30f3\u30a8\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u898b\u305f\u306e?",
			"\u306b\u306b \u306f\u8089\u98df\u3001\u8349\u98df\u306e\u4f55\u304c\u3044\u3044?"
	};
	
	String[] Dummy_Question_Str_zh = {
			"\u6b27\u5df4\uff0c\u4f60\u89c9\u5f97\u6211\u6f02\u4eae\u5417?",
			"\u6211\u53eb\u4ec0\u4e48\u540d\u5b57\uff0c\u4f60~\u731c\u731c~?",
			"\u6211\u7ecf\u5e38\u53bb\u7684\u641e\u7b11\u5c0f\u7ec4\u53eb\u4ec0\u4e48~?",
			"\u6b27\u5df4\uff0c\u4f60\u559c\u6b22\u4ec0\u4e48\u989c\u8272?",
			"\u4f60\u60f3\u548c\u4ec0\u4e48\u5496\u5561?",
			"\u5982\u679c\u5f53\u5bcc\u7fc1\uff0c\u4f60\u60f3\u505a\u4ec0\u4e48?",
			"\u4f60\u60f3\u628a\u8fd9\u6e38\u620f\u4ecb\u7ecd\u7ed9\u4f60\u670b\u53cb\u5417?",
			"\u65b9\u4fbf\u9762\u7ed3\u675f\u753b\u9762\uff0c\u4f60\u770b\u8fc7\u5417?",
			"\u6b27\u5df4\uff0c\u4f60\u559c\u6b22\u6d6a\u6f2b\u5973\u7684\u8fd8\u662f\u80c6\u5c0f\u5973\u7684?"
	};
	
	String[] Dummy_Question_Str_en = {
			"Do you think I am pretty?",
			"What's my na~me~?",
			"What is the humor community website I usually visit~?",
			"What color do you like the most?",
			"What coffee do you want me to make?",
			"What do you want to do when you become rich?",
			"Are you going to introduce this game to other friends?",
			"Have you check out the Ramen Ending?",
			"Who do you prefer, carnivore or herbivore?"
	};
	
	String[][] Dummy_Answer_Str = { 
			{"\u3044\u3084\u3002 \u305c\u3093\u305c\u3093\u3002", "\u898b\u305f\u3088\u3046\u306a\u3002", "\u5b8c\u5168 \u304d\u308c\u3044\u3058\u3083~!"},
			{"\u8089\u98df\u7cfb", "\u8349\u98df\u7cfb", "\u3046\u3002\u3002\u305d\u308c\u3058\u3083\u306a\u304f\u3066\u4ed6\u306e\u7269\u3002"},
			{"\u77e5\u308b\u304b\u3088", "\u30a2\u30b7\u30e5\u30ea\u30fc", "\u6d5c\u7530\u96c5\u529f"},
			{"\u8d64", "\u767d", "\u7d2b"},
			{"\u30a2\u30e1\u30ea\u30ab\u30ce", "\u30b3\u30fc\u30d2\u30fc", "\u30a8\u30b9\u30d7\u30ec\u30c3\u30bd\u30fb\u30b7\u30e7\u30c3\u30c8"},
			{"\u7d50\u5a5a", "\u4e16\u754c\u4e00\u5468", "\u30a2\u30c0\u30eb\u30c8\u30d3\u30c7\u30aa"},
			{"\u7576\u305f\u308a\u524d\u3058\u3083\u3093!", "\u982d\u3044\u3044?", "\u3046\u30fc\u3093..\u5c11\u3057\u8003\u3048\u3066\u307f\u308b\u3002"},
			{"\u3044\u3084", "\u3046\u3093", "\u305d\u3093\u306a\u3053\u3068\u3082\u3042\u3063\u305f\u306e\u304b"},
			{"\u8089\u98df\u7cfb", "\u8349\u98df\u7cfb", "\u3046\u3002\u3002\u305d\u308c\u3058\u3083\u306a\u304f\u3066\u4ed6\u306e\u7269\u3002"}
	};
	
	
	String[][] Dummy_Answer_Str_zh = { 
			{"\u4e0d\u3002 \u4e00\u70b9\u90fd\u4e0d\u3002", "\u8fd8\u53ef\u4ee5\u5427\u3002", "\u6f02\u4eae\u6781\u4e86~!"},
			{"\u6211\u5e72\u561b\u8981\u77e5\u9053\u3002", "\u827e\u8bb8\u8389", "\u662f\u5a67\u5a9b"},
			{"\u641e\u7b11\u56fe\u7247", "\u54c8\u54c8\u5475\u5475\u641e\u7b11\u56fe\u7247", "hhhh\u641e\u7b11\u56fe\u7247"},
			{"\u7ea2\u8272", "\u767d\u8272", "\u7d2b\u8272"},
			{"\u7f8e\u5f0f\u5496\u5561", "\u6df7\u5408\u5496\u5561\u6700\u597d", "\u610f\u5f0f\u6d53\u7f29\u5496\u5561"},
			{"\u7ed3\u5a5a", "\u4e16\u754c\u65c5\u6e38", "\u6211\u60f3\u4e70\u6574\u4e2a\u5730\u7403"},
			{"\u5f53\u7136!", "\u6211\u75af\u4e86\u5417", "\u55ef.. \u8003\u8651\u4e00\u4e0b.."},
			{"\u6ca1\u6709", "\u55ef", "\u90a3\u6837\u7684\u4e5f\u6709\u554a"},
			{"\u6d6a\u6f2b\u5973\u7684", "\u80c6\u5c0f\u5973\u7684", "\u55ef..\u8fd8\u6709\u522b\u7684\u561b..\u5c31\u90a3\u4e2a"}
	};
	
	String[][] Dummy_Answer_Str_en = { 
		{"No. not at all.", "Good enough.", "You are very pretty~!"},
		{"I don't care", "Ashley", "Jeongwon"},
		{"Utsa", "hehekeke utsa", "huhukuku utsa"},
		{"Red", "white", "violet"},
		{"Americano", "Instant coffee", "Add Espresso shot"},
		{"Marriage", "World trip", "I want to buy the whole planet"},
		{"Of course!", "are you crazy?", "Uhm.. let me think about it.."},
		{"No", "Yes", "Was there something like that?"},
		{"Carnivore", "Herbivore", "Uhm..other kind.. you know.. the other kind"}
	};
	
	
	/**
	 * The single hidden question shown at progress 95; its three answers are the Hidden_Answer
	 * array in the same language.
	 */
	String[] Hidden_Question_Str = {
			"\u306b\u306b \u30e9\u30fc\u30e1\u30f3 \u98df\u3079\u306b\u6765\u306a\u3044?"			
	};
	
	String[] Hidden_Question_Str_zh = {			
			"\u6b27\u5df4.. \u6765\u5403\u65b9\u4fbf\u9762\uff0c\u597d\u5417?"
	};
	
	String[] Hidden_Question_Str_en = {			
			"Brother.. do you want to come here and eat ramen?"
	};
	
	//히든 답변내용
	String[] Hidden_Answer_Str = { "\u4eca\u3059\u3050\u884c\u304f\u3002", "\u4eca\u8eca\u306e\u30a8\u30f3\u30b8\u30f3\u304b\u3051\u3066\u3044\u308b\u3002", "\u304a\u524d\u304c \u98df\u3079\u308b\u306e?\u3002" };
	String[] Hidden_Answer_Str_zh = { "\u6211\u73b0\u5728\u5c31\u51fa\u53d1\u3002", "\u6211\u5728\u5f00\u8f66\u53bb\u5462\u3002", "\u4f60\u81ea\u5df1\u591a\u70b9\u5403\u5427\u3002" };
	String[] Hidden_Answer_Str_en = { "I am going to you right now.", "I am starting my car.", "You eat that." };
	
	
	/**
	 * Set while a dummy question is up. The next answer only clears it and hides the question,
	 * changing no other state.
	 */
	private boolean isDummyQuestion = false;
	/**
	 * Set while the hidden question is up. Answers 1 and 2 clear it and move progress past 95;
	 * answer 3 goes to goEnding with the flag still set.
	 */
	private boolean isHiddenEnding = false;
	
	private Random r = new Random();
	/**
	 * Idle countdown in seconds for GameThread. Above 0 it counts down, 0 asks mHandler for an
	 * idle line, and -1 means that line is on screen and waitTime is counting instead.
	 */
	private volatile int checkIdleTime = 7;
	
	/**
	 * Read from the is_new extra. True starts over with the prologue; false restores the saved
	 * state.
	 */
	private boolean isNew = false;
	
	private static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;

	/**
	 * setContentView must come before setControl, because setControl looks up its views in this
	 * layout.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_game);
		
		setControl();
	}
	
	/**
	 * The views must be found before changeLayout and the listeners can use them. State is then
	 * reset or restored before set_BGM, setProgressDisplay and setBackground, which read
	 * horrorBGM, progress and save_bg.
	 */
	@Override
	protected void setControl() {
		super.setControl();

		bg = (LinearLayout) findViewById(R.id.middle);
		
		lay_percent = (LinearLayout) findViewById(R.id.lay_percent);
		lay_infinity = (LinearLayout) findViewById(R.id.lay_infinity);
		
		percent1 = (ImageView) findViewById(R.id.percent1);
		percent2 = (ImageView) findViewById(R.id.percent2);
		
		month = (ImageView) findViewById(R.id.month);
		day = (ImageView) findViewById(R.id.day);		
		
		character = (ImageView) findViewById(R.id.character);
		
		question = (TextView) findViewById(R.id.question);
		dialog = (TextView) findViewById(R.id.dialog);
		
		lay_answer = (LinearLayout) findViewById(R.id.lay_answer);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		answer1 = (Button) findViewById(R.id.btn_answer1);
		answer2 = (Button) findViewById(R.id.btn_answer2);
		answer3 = (Button) findViewById(R.id.btn_answer3);
		
		character.setOnClickListener(mClickButton);
		btn_next.setOnClickListener(mClickButton);
		answer1.setOnClickListener(mClickButton);
		answer2.setOnClickListener(mClickButton);
		answer3.setOnClickListener(mClickButton);
		
		// Hides the text, the answers and btn_next. For a new game, the prologue call at the end
		// shows the dialog again.
		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		GameStart = true;
		onDialog = false;
		
		isNew = getIntent().getBooleanExtra("is_new", false);
		
		if(isNew) {
			prologue = true;
			progress = 0;
			save_bg = 0;
			COMMENT_STEP = 0;
			
			tendency_chun = 0;
			tendency_yan = 0;
			
			horrorBGM = false;
			// A new game shows the first normal face; a restored game gets its image from
			// setCharacterImage below.
			character.setBackgroundResource(R.drawable.normal1);
		} else {
			prologue = false;
			progress = mConfig.getInt("progress", 0);
			save_bg = mConfig.getInt("save_bg", 0);
			COMMENT_STEP = mConfig.getInt("comment_step", 0);
			
			tendency_chun = mConfig.getInt("save_chun", 0);
			tendency_yan = mConfig.getInt("save_yan", 0);
			
			horrorBGM = mConfig.getBoolean("save_bgm", false);
			
			// getTendency already works here because COMMENT_STEP and both counters were loaded
			// above, so the image set matches the saved stage.
			int saveFaceNum = mConfig.getInt("save_face_num", 0);
			setCharacterImage(getTendency(), saveFaceNum);
		}		
		
		set_BGM();
		COMMENT_ORDER = 0;
		
		setProgressDisplay();
			
		days = 4;
		
		setBackground();
		
		// The idle thread starts before the prologue. While the prologue keeps onDialog true, the
		// thread only resets checkIdleTime to 7.
		StartGame();
		prologue(prologue);
	}
	
	/**
	 * Creates, loops and starts the track chosen by horrorBGM. Any earlier player must be released
	 * first, as changeBGM does, because the field keeps only the newest player.
	 */
	public void set_BGM(){
		if(horrorBGM) {
			BGM_Player = MediaPlayer.create(this, R.raw.horror_bgm);
		} else {
			BGM_Player = MediaPlayer.create(this, R.raw.default_bgm);
		}
		
		BGM_Player.setLooping(true);
		BGM_Player.setVolume(setBgmSound(), setBgmSound());
		BGM_Player.start();
	}
	
	/**
	 * Setting the field to null lets the null checks in onResume, onPause and onDestroy skip a
	 * player that was already released.
	 */
	public void release_BGM(){
		//BGM_Player 없앰.
		if(BGM_Player != null){
			BGM_Player.pause();
			BGM_Player.release();
			BGM_Player = null; //release 시킨 플레이어 null 시킴 
			}
	}

	/*여기서 이제 있는 모든 걸 없애고 다시 설정해준다.*/
	public void changeBGM(){
		// Switches to the horror track and background 1. horrorBGM stays true and is saved in
		// onPause and onDestroy, so a restored game starts with this track.
		if(horrorBGM == false) 
			horrorBGM = true;
		
		bg.setBackgroundResource(background_resource[1]);
		//있는 BGMplayer를 없애고,
		release_BGM();
		//다시 BGMplayer 설정.
		set_BGM();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//일시정지된 플레이어 다시 플레이시킴.
		if(BGM_Player != null && !BGM_Player.isPlaying()) {
			BGM_Player.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		//플레이어 일시정지
		if(BGM_Player != null && BGM_Player.isPlaying()) {
			BGM_Player.pause();
		}
		
		// Only these three values are saved here. The counters, save_bg and save_face_num are
		// saved as they change. At a milestone whose question is answered, progress is saved one
		// past it, as the end of the after-answer lines leaves it, so a restored game does not ask
		// the question again.
		setSharedPreferences(mConfig, "save_bgm", horrorBGM);
		setSharedPreferences(mConfig, "progress", isMilestoneAnswered() ? progress + 1 : progress);
		setSharedPreferences(mConfig, "comment_step", COMMENT_STEP);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//플레이어 중지
		if(BGM_Player != null) {
			release_BGM();
		}
		
		// Saves the same values as onPause, after the player has been released.
		setSharedPreferences(mConfig, "save_bgm", horrorBGM);
		setSharedPreferences(mConfig, "progress", isMilestoneAnswered() ? progress + 1 : progress);
		setSharedPreferences(mConfig, "comment_step", COMMENT_STEP);
		
		// Ends the idle loop; the thread leaves it at its next check of GameStart, after its
		// current one-second sleep.
		if(gThread != null) {
			StopGame();
		}
	}
	
	/**
	 * True while progress stands at a milestone whose question is answered: step 1 at 20 up to
	 * step 4 at 80.
	 */
	private boolean isMilestoneAnswered() {
		// Example: at progress 40 with COMMENT_STEP 1 the second question is still pending, so
		// this is false; once it is answered, COMMENT_STEP is 2 and 40 equals 2 times 20. The
		// progress > 0 test keeps a new game at 0 from matching.
		return progress > 0 && progress == COMMENT_STEP * 20;
	}
	
	private void StartGame() {
		// Only one thread runs at a time. GameStart is set before start so that the loop does not
		// exit at once after an earlier StopGame.
		if(gThread == null) {
			GameStart = true;
			gThread = new GameThread();
			gThread.start();
		}
	}
	
	private void StopGame() {
		if(gThread != null) {
			// Dropping the reference lets a later StartGame create a new thread.
			gThread.stopGameThread();
			gThread = null;
		}
	}
	
	/**
	 * Handles all five clickable views. The answer buttons check the dummy and hidden flags first,
	 * so only a main question changes COMMENT_STEP and the tendency counters.
	 */
	View.OnClickListener mClickButton = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			  case R.id.character:
				  if(!onDialog) {
					  // LAY_INIT_DIALOG_AND_BUTTON has the value 3, so mHandler treats this as
					  // message 3 and redraws checkIdleTime between 5 and 7. The layout itself
					  // changes in selectNextStep.
					  mHandler.sendEmptyMessage(LAY_INIT_DIALOG_AND_BUTTON);
					  COMMENT_ORDER = 0;
					  // setRandomNum must run before selectNextStep so that setDisplay reads a
					  // comment_num drawn for the current tendency.
					  setRandomNum();
					  selectNextStep();
				  }
			  break;
		      case R.id.btn_answer1:
		    	// A dummy answer changes only the layout, and the other two buttons handle it the
		    	// same way.
		    	if(isDummyQuestion) {
		    		isDummyQuestion = false;
		    		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    	} else if(isHiddenEnding) {
		    		// The hidden question comes only at exactly 95, so stepping to 96 means it is
		    		// not asked again.
		    		progress++;
		    		setProgressDisplay();
		    		isHiddenEnding = false;
		    		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    	} else {
		    		
		    	// progress does not change here; it moves off the milestone only when btn_next
		    	// ends the after-answer lines.
		    	setProgressDisplay();
		    	// From here on getTendency reads the new step, so the after-answer lines use the
		    	// next stage's images.
		    	COMMENT_STEP = COMMENT_STEP + 1;
		    		// Fourth answer with tendency_yan 0, which needs answer 1 to all three earlier
		    		// questions and so leaves tendency_chun at 3: adding 50 to tendency_yan makes
		    		// getTendency give the bad ending, and the music switches.
		    		if(COMMENT_STEP == 4) { 
		    			setTendency(50);
		    			changeBGM();
		    		} else { 
		    			setTendency(0);
		    		}
		    		// With tendency_yan above 0, the third answer switches to the horror music.
		    		if(COMMENT_STEP == 3 && tendency_yan > 0) {
		    			changeBGM();
		    		}
		    	  //답변후 코멘트 신을 실행한다.
			      setAnswerAfterComment(0);
		    	}
			      break;
		      case R.id.btn_answer2:
		    	if(isDummyQuestion) {
		    		isDummyQuestion = false;
		    		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    	} else if(isHiddenEnding) {
		    		progress++;
		    		setProgressDisplay();
		    		isHiddenEnding = false;
		    		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    	} else {	    		
		    	setProgressDisplay();
		    	COMMENT_STEP = COMMENT_STEP + 1;
		    		// Fourth answer: with tendency_yan 0, tendency_chun goes from 3 to 4 and
		    		// getTendency gives the normal ending. With tendency_yan from 1 to 3, code 100
		    		// adds 101, and a total above 100 gives the sad ending. At earlier steps this
		    		// button adds 1 to tendency_yan.
		    		if(COMMENT_STEP == 4 && tendency_yan == 0) { 
		    			setTendency(0);
		    		} else if(COMMENT_STEP == 4 && tendency_yan > 0) {
		    			setTendency(100);
		    	      } else { 
		    	    	setTendency(1);  
		    	      }
		    		// tendency_yan is read after setTendency above, so answer 2 to the third
		    		// question turns on the horror music even when the first two answers added
		    		// nothing to it.
		    		if(COMMENT_STEP == 3 && tendency_yan > 0) {
		    			changeBGM();
		    		}
		    	  //답변후 코멘트 신을 실행한다.
			      setAnswerAfterComment(1);
		    	}
			      break;
		      case R.id.btn_answer3:
		      	if(isDummyQuestion) {
		    		isDummyQuestion = false;
		    		changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    	} else if(isHiddenEnding) {
		    		goEnding();
		    	} else {
		    		
		    	setProgressDisplay();
		      	COMMENT_STEP = COMMENT_STEP + 1;
		      	// Fourth answer: with tendency_yan 0, adding 10 takes tendency_chun from 3 to 13,
		      	// which gives the happy ending. With tendency_yan above 0, adding 50 gives 51 to
		      	// 53, the bad ending.
		      	if(COMMENT_STEP == 4 && tendency_yan == 0) {
		    	     setTendency(10);
		    	} else if(COMMENT_STEP == 4 && tendency_yan > 0) {
		    		 setTendency(50);
		    		 }
		    	   else {
		    		 setTendency(1);
		    	     }
		    	if(COMMENT_STEP == 3 && tendency_yan > 0) {
	    			changeBGM();
	    		}
		      //답변후 코멘트 신을 실행한다.
		       setAnswerAfterComment(2);
		      	}
			      break;
		      case R.id.btn_next:
		    	  // Shared by the prologue, the tendency lines, the after-answer lines, the ending
		    	  // lines and the idle line. The COMMENT_LENGTH set by whichever method showed the
		    	  // first line decides when the run ends.
		    	  COMMENT_ORDER = COMMENT_ORDER + 1;
		    	  //아직 남은 코멘트가 있다면 다음 코멘트를 보여준다.
		    	  if(COMMENT_ORDER < COMMENT_LENGTH) {
		    		  // At a milestone the only run of several lines is the after-answer one,
		    		  // because a tap there always brings the question. Passing the stored row as
		    		  // btn_num keeps the same row.
		    		  if(progress == 20 || progress == 40 || progress == 60 || progress == 80){
		    			  setAnswerAfterComment(AnswerAfterCommentnum);
		    		  } else {
		    			  setDisplay();
		    		  }
		    	  } else {
		    		  // Ending a run hides everything, then moves progress according to where it
		    		  // stands.
		    		  changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
		    		  		
		    		  // The bad and normal endings step from 99 to 100 without the one-in-four
		    		  // draw, so the infinity display follows at once.
		    		  if((getTendency() == DIALOG_BAD_ENDING || getTendency() == DIALOG_NORMAL_ENDING) && progress == 99) {
		    			  progress = 100;
		    		  } else if (progress == 20 || progress == 40 || 
		    				  progress == 60 || progress == 80) {
		    			  // Only the lines after the milestone's answer step off it. An idle line shown
		    			  // before its question leaves progress there, so the question still comes.
		    			  if(isMilestoneAnswered()) {
		    				  progress++;
		    			  }
		    		  } else {
		    			  // Everywhere else, including the prologue and the idle line, progress
		    			  // rises by one with a one-in-four chance.
		    			  increaseProgress();
		    		  }
		    		  
		    		  //정진 게이지를 채운다.
		    		  setProgressDisplay();
		    		  
		    		  // After the prologue's last line, later setDisplay calls read the tendency
		    		  // tables.
		    		  prologue = false;
		    		  }
		    	break;
		    }
			
		}		
	};
	
	/**
	 * Created with no Looper argument while the activity is being built on the main thread, so
	 * handleMessage runs there and may change views. Messages 1 and 2 come from GameThread;
	 * message 3 comes from a character tap.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1) {
				//대기 멘트를 보여준다.
				checkIdleTime = -1;
				// The idle line stays on screen for 3 to 5 seconds.
				waitTime = r.nextInt(3) + 3;
				changeLayout(LAY_WAIT_DIALOG);
				//대기후 코멘트신을 재생한다.
				setWaitTimeDialog();
			} else if (msg.what == 2) {
				//대기 멘트를 닫고 다시 대기 시간을 잰다.
				changeLayout(LAY_INIT_DIALOG_AND_BUTTON);
				// The next idle line comes after 5 to 7 seconds without a dialog.
				checkIdleTime = r.nextInt(3) + 5;
				// -1 keeps GameThread's waitTime == 0 test from firing again until message 1 sets
				// a new wait.
				waitTime = -1;
			} else if (msg.what == 3) {
				// Restarts the idle countdown after a character tap without touching waitTime.
				checkIdleTime = r.nextInt(3) + 5;
			} 
		}
	};

	/**
	 * Ticks once a second while GameStart is true and only posts messages to mHandler; it changes
	 * no views itself.
	 */
	class GameThread extends Thread {
		
		int count = 0;
		
		public void run() {
			super.run();
			
			while(GameStart) {
				try {
					sleep(1000);
					
					if(!onDialog) {
						
						// Example: with checkIdleTime 6 and no dialog, six ticks bring it to 0,
						// the seventh tick sends message 1, and mHandler sets it to -1 and
						// waitTime to between 3 and 5.
						if(checkIdleTime > 0) {
							checkIdleTime--;
						} else if(checkIdleTime == 0) {
							//waittime에 대기시간을 설정한다.
							mHandler.sendEmptyMessage(1);
						} else if (checkIdleTime == -1) {
							waitTime--;
						}
						
						// waitTime starts at 0, so the first tick without a dialog sends message
						// 2, which redraws checkIdleTime and sets waitTime to -1.
						if(waitTime == 0) {
							//다시돌아온다.
							mHandler.sendEmptyMessage(2);
						}
					} else {
						// While any dialog is up, the idle wait restarts at seven seconds, so it
						// counts from 7 once the dialog closes.
						checkIdleTime = 7;
					}
				} catch (InterruptedException e) {
					// An interrupt only prints its trace, and the loop goes on while GameStart is
					// true.
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Only clears the flag; run leaves its loop at its next check.
		 */
		public synchronized void stopGameThread() {
			GameStart = false;
		}
	}
	
	/**
	 * Setting onDialog to true blocks character taps and pauses the idle timer.
	 */
	public void changeLayout(int layout) {
		// Question layout shows the text and three answers without btn_next, so the player must
		// answer to go on. A code that matches no branch leaves every view unchanged.
		if(layout == LAY_QUESTION)
		{
			dialog.setVisibility(View.INVISIBLE);
			question.setVisibility(View.VISIBLE);
			lay_answer.setVisibility(View.VISIBLE);
			btn_next.setVisibility(View.INVISIBLE);
			onDialog = true;
		}
		else if(layout == LAY_DIALOG)
		{
			dialog.setVisibility(View.VISIBLE);
			question.setVisibility(View.INVISIBLE);
			lay_answer.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			onDialog = true;
		}
		else if(layout == LAY_WAIT_DIALOG)
		{
			// Looks the same as LAY_DIALOG but leaves onDialog false, so GameThread keeps counting
			// waitTime and a tap on the character can start a new run over the idle line.
			dialog.setVisibility(View.VISIBLE);
			question.setVisibility(View.INVISIBLE);
			lay_answer.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			onDialog = false;
		}
		else if(layout == LAY_INIT_DIALOG_AND_BUTTON)
		{
			// Hides everything except the character. None of these layouts makes the character
			// visible again; setDisplay does that during the prologue.
			dialog.setVisibility(View.INVISIBLE);
			question.setVisibility(View.INVISIBLE);
			lay_answer.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.INVISIBLE);
			onDialog = false;
			
		}
		else if(layout == LAY_PROLOGUE)
		{
			dialog.setVisibility(View.VISIBLE);
			question.setVisibility(View.INVISIBLE);
			lay_answer.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			// Hides the character as well; prologue_face decides when it comes back.
			character.setVisibility(View.INVISIBLE);
			onDialog = true;
		}
	}

	/**
	 * save_bg holds a DIALOG_ code. Big yan and the bad ending use background 1, the sad ending
	 * uses background 2, and every other value uses background 0.
	 */
	public void setBackground() {
		if(save_bg == DIALOG_BIG_YAN || save_bg == DIALOG_BAD_ENDING) {
			bg.setBackgroundResource(background_resource[1]);
		} else if(save_bg == DIALOG_SAD_ENDING) {
			bg.setBackgroundResource(background_resource[2]);
		} else {
			bg.setBackgroundResource(background_resource[0]);
		}
	}
	
	/**
	 * Draws comment_num for the current tendency and saves that tendency as save_bg. Each bound
	 * must not exceed the row count of the matching Comment table, because setDisplay indexes it
	 * with comment_num; for example, r.nextInt(49) gives 0 to 48.
	 */
	public void setRandomNum() {
		
		COMMENT_ORDER = 0;
		
		// A tendency of 0 matches no case, so comment_num and save_bg keep their previous values.
		switch(getTendency()) {
		case DIALOG_NORMAL:
			comment_num = r.nextInt(49);
			save_bg = DIALOG_NORMAL;
			break;
		case DIALOG_A_LITTLE_CHUN:
			comment_num = r.nextInt(22);
			save_bg = DIALOG_A_LITTLE_CHUN;
			break;
		case DIALOG_MEDIUM_CHUN:
			comment_num = r.nextInt(31);
			save_bg = DIALOG_MEDIUM_CHUN;
			break;
		case DIALOG_BIG_CHUN:
			comment_num = r.nextInt(31);
			save_bg = DIALOG_BIG_CHUN;
			break;		
		case DIALOG_MEDIUM_YAN:
			comment_num = r.nextInt(35);
			save_bg = DIALOG_MEDIUM_YAN;
			break;
		case DIALOG_BIG_YAN:
			comment_num = r.nextInt(48);
			save_bg = DIALOG_BIG_YAN;
			bg.setBackgroundResource(background_resource[1]);
			break;
		case DIALOG_HAPPY_ENDING:
			comment_num = r.nextInt(31);
			save_bg = DIALOG_HAPPY_ENDING;
			bg.setBackgroundResource(background_resource[0]);
			break;
		case DIALOG_SAD_ENDING:
			comment_num = r.nextInt(21);
			save_bg = DIALOG_SAD_ENDING;
			bg.setBackgroundResource(background_resource[2]);
			break;
		case DIALOG_BAD_ENDING:
			comment_num = r.nextInt(25);
			save_bg = DIALOG_BAD_ENDING;
			bg.setBackgroundResource(background_resource[1]);
			break;
		case DIALOG_NORMAL_ENDING:
			comment_num = r.nextInt(31);
			save_bg = DIALOG_NORMAL_ENDING;
			bg.setBackgroundResource(background_resource[0]);
			break;
		case DIALOG_A_LITTLE_YAN:
			comment_num = r.nextInt(19);
			save_bg = DIALOG_A_LITTLE_YAN;
			break;			
		}
		// setBackground runs last, so the background follows its mapping; the direct calls above
		// set the same images.
		setSharedPreferences(mConfig, "save_bg", save_bg);
		setBackground();
	}
	
	/**
	 * Shows the first prologue line, after setControl has set COMMENT_ORDER to 0; setDisplay shows
	 * the later lines as btn_next is pressed. A lang_cd other than en or zh falls back to the
	 * arrays without a suffix.
	 */
	public void prologue(boolean prologue) {
		
		if(prologue) {
			COMMENT_LENGTH = prologue_comment.length;
			character.setVisibility(View.INVISIBLE);
			changeLayout(LAY_PROLOGUE);
						
			if(BaseActivity.lang_cd.equals("en")) {
				dialog.setText(prologue_comment_en[COMMENT_ORDER]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				dialog.setText(prologue_comment_zh[COMMENT_ORDER]);
			} else {
				dialog.setText(prologue_comment[COMMENT_ORDER]);
			}
		}
	}
	
	public void increaseProgress() {
		// One draw in four raises progress, capped at 100. Steps of one mean progress always lands
		// on 20, 40, 60, 80 and 95, and btn_next does not call this at a milestone, so progress
		// waits there for the question.
		if(r.nextInt(4) == 0) {
			if(progress < 100) {
				progress++; 
			}
		}
	}
	
	public void setProgressDisplay() {
		// Example: progress 47 shows the digits 4 and 7. Keeping progress below 100 keeps the tens
		// index within 0 to 9.
		if(progress < 100) {
			lay_percent.setVisibility(View.VISIBLE);
			lay_infinity.setVisibility(View.INVISIBLE);
						
			percent1.setBackgroundResource(num_resource[progress/10]);
			percent2.setBackgroundResource(num_resource[progress%10]);
		} else if ((getTendency() == DIALOG_BAD_ENDING ||
				getTendency() == DIALOG_NORMAL_ENDING) &&
				progress >= 100) {
			lay_percent.setVisibility(View.INVISIBLE);
			lay_infinity.setVisibility(View.VISIBLE);
		}
	}
	public void setDays() {
		//일수 설정
		if(progress == 21 || progress == 41 || progress == 61) {
		}
	}
		
	//넣을 질문 내용들 - 3선택지
	public void setQuestions(int progress) {
		
		COMMENT_ORDER = 0;
		
		if(progress == 20) {
			if(BaseActivity.lang_cd.equals("en")) {
				question.setText(Question_Str_en[QUESTION_FIRST]);
				answer1.setText(Answer_Str_en[QUESTION_FIRST][0]);
				answer2.setText(Answer_Str_en[QUESTION_FIRST][1]);
				answer3.setText(Answer_Str_en[QUESTION_FIRST][2]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				question.setText(Question_Str_zh[QUESTION_FIRST]);
				answer1.setText(Answer_Str_zh[QUESTION_FIRST][0]);
				answer2.setText(Answer_Str_zh[QUESTION_FIRST][1]);
				answer3.setText(Answer_Str_zh[QUESTION_FIRST][2]);
			} else {
				question.setText(Question_Str[QUESTION_FIRST]);
				answer1.setText(Answer_Str[QUESTION_FIRST][0]);
				answer2.setText(Answer_Str[QUESTION_FIRST][1]);
				answer3.setText(Answer_Str[QUESTION_FIRST][2]);
			}
		} else if(progress == 40) {
			if(BaseActivity.lang_cd.equals("en")) {
				question.setText(Question_Str_en[QUESTION_SECOND]);
				answer1.setText(Answer_Str_en[QUESTION_SECOND][0]);
				answer2.setText(Answer_Str_en[QUESTION_SECOND][1]);
				answer3.setText(Answer_Str_en[QUESTION_SECOND][2]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				question.setText(Question_Str_zh[QUESTION_SECOND]);
				answer1.setText(Answer_Str_zh[QUESTION_SECOND][0]);
				answer2.setText(Answer_Str_zh[QUESTION_SECOND][1]);
				answer3.setText(Answer_Str_zh[QUESTION_SECOND][2]);
			} else {
				question.setText(Question_Str[QUESTION_SECOND]);
				answer1.setText(Answer_Str[QUESTION_SECOND][0]);
				answer2.setText(Answer_Str[QUESTION_SECOND][1]);
				answer3.setText(Answer_Str[QUESTION_SECOND][2]);
			}
		} else if(progress == 60) {
			if(BaseActivity.lang_cd.equals("en")) {
				question.setText(Question_Str_en[QUESTION_THIRD]);
				answer1.setText(Answer_Str_en[QUESTION_THIRD][0]);
				answer2.setText(Answer_Str_en[QUESTION_THIRD][1]);
				answer3.setText(Answer_Str_en[QUESTION_THIRD][2]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				question.setText(Question_Str_zh[QUESTION_THIRD]);
				answer1.setText(Answer_Str_zh[QUESTION_THIRD][0]);
				answer2.setText(Answer_Str_zh[QUESTION_THIRD][1]);
				answer3.setText(Answer_Str_zh[QUESTION_THIRD][2]);
			} else {
				question.setText(Question_Str[QUESTION_THIRD]);
				answer1.setText(Answer_Str[QUESTION_THIRD][0]);
				answer2.setText(Answer_Str[QUESTION_THIRD][1]);
				answer3.setText(Answer_Str[QUESTION_THIRD][2]);
			}
		} else if(progress == 80) {
			//배드엔딩일때
			if(getTendency() == DIALOG_MEDIUM_YAN ||
			 	getTendency() == DIALOG_BIG_YAN) {
				// Medium or big yan asks the fourth question and the chun branch below asks the
				// fifth; any other tendency keeps the old texts. After three answers, getTendency
				// gives big yan or big chun here.
				if(BaseActivity.lang_cd.equals("en")) {
					question.setText(Question_Str_en[QUESTION_FOURTH]);
					answer1.setText(Answer_Str_en[QUESTION_FOURTH][0]);
					answer2.setText(Answer_Str_en[QUESTION_FOURTH][1]);
					answer3.setText(Answer_Str_en[QUESTION_FOURTH][2]);
				} else if(BaseActivity.lang_cd.equals("zh")) {
					question.setText(Question_Str_zh[QUESTION_FOURTH]);
					answer1.setText(Answer_Str_zh[QUESTION_FOURTH][0]);
					answer2.setText(Answer_Str_zh[QUESTION_FOURTH][1]);
					answer3.setText(Answer_Str_zh[QUESTION_FOURTH][2]);
				} else {
					question.setText(Question_Str[QUESTION_FOURTH]);
					answer1.setText(Answer_Str[QUESTION_FOURTH][0]);
					answer2.setText(Answer_Str[QUESTION_FOURTH][1]);
					answer3.setText(Answer_Str[QUESTION_FOURTH][2]);
				}
			
		//많이 봄에서 해피엔딩이 되었을 때 
			} else if (getTendency() == DIALOG_MEDIUM_CHUN ||				
					getTendency() == DIALOG_BIG_CHUN) {
			if(BaseActivity.lang_cd.equals("en")) {
				question.setText(Question_Str_en[QUESTION_FIFTH]);
				answer1.setText(Answer_Str_en[QUESTION_FIFTH][0]);
				answer2.setText(Answer_Str_en[QUESTION_FIFTH][1]);
				answer3.setText(Answer_Str_en[QUESTION_FIFTH][2]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				question.setText(Question_Str_zh[QUESTION_FIFTH]);
				answer1.setText(Answer_Str_zh[QUESTION_FIFTH][0]);
				answer2.setText(Answer_Str_zh[QUESTION_FIFTH][1]);
				answer3.setText(Answer_Str_zh[QUESTION_FIFTH][2]);
			} else {
				question.setText(Question_Str[QUESTION_FIFTH]);
				answer1.setText(Answer_Str[QUESTION_FIFTH][0]);
				answer2.setText(Answer_Str[QUESTION_FIFTH][1]);
				answer3.setText(Answer_Str[QUESTION_FIFTH][2]);
			}
			}
		}
	}
	
	public void setDummyQuestions() {
		// A row from 0 to 8 in the language's table. COMMENT_ORDER is left as it is, because an
		// answer only closes the question.
		int select = r.nextInt(9);
		isDummyQuestion = true;
		
		if(BaseActivity.lang_cd.equals("en")) {
			question.setText(Dummy_Question_Str_en[select]);		
			answer1.setText(Dummy_Answer_Str_en[select][0]);
			answer2.setText(Dummy_Answer_Str_en[select][1]);
			answer3.setText(Dummy_Answer_Str_en[select][2]);		
		} else if(BaseActivity.lang_cd.equals("zh")) {
			question.setText(Dummy_Question_Str_zh[select]);		
			answer1.setText(Dummy_Answer_Str_zh[select][0]);
			answer2.setText(Dummy_Answer_Str_zh[select][1]);
			answer3.setText(Dummy_Answer_Str_zh[select][2]);		
		} else {
			question.setText(Dummy_Question_Str[select]);		
			answer1.setText(Dummy_Answer_Str[select][0]);
			answer2.setText(Dummy_Answer_Str[select][1]);
			answer3.setText(Dummy_Answer_Str[select][2]);
		}
	}
	
	public void setHiddenQuestions() {
		// The texts come from the single hidden row, and the three answer buttons take the
		// Hidden_Answer entries in order.
		isHiddenEnding = true;		
			if(BaseActivity.lang_cd.equals("en")) {
				question.setText(Hidden_Question_Str_en[0]);
				answer1.setText(Hidden_Answer_Str_en[0]);
				answer2.setText(Hidden_Answer_Str_en[1]);
				answer3.setText(Hidden_Answer_Str_en[2]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				question.setText(Hidden_Question_Str_zh[0]);
				answer1.setText(Hidden_Answer_Str_zh[0]);
				answer2.setText(Hidden_Answer_Str_zh[1]);
				answer3.setText(Hidden_Answer_Str_zh[2]);
			} else {
				question.setText(Hidden_Question_Str[0]);
				answer1.setText(Hidden_Answer_Str[0]);
				answer2.setText(Hidden_Answer_Str[1]);
				answer3.setText(Hidden_Answer_Str[2]);
			}
	}
	
	/**
	 * The checks run in order: the happy ending needs isHiddenEnding false, then the sad ending,
	 * then the bad or normal ending, and only then the hidden ending. It is reached from a tap at
	 * progress 100 or from answer 3 to the hidden question.
	 */
	public void goEnding() {
		//포인트에 따라서 필요한 엔딩 결정 후 여기서 입력받은 값으로 엔딩으로 가야 한다.
		//GAME에서 엔딩으로 가게 함.
		
		if(getTendency() == DIALOG_HAPPY_ENDING && !isHiddenEnding) {
			Intent intent = new Intent(this, HappyEnding.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
			
		} else if (getTendency() == DIALOG_SAD_ENDING) {
			Intent intent = new Intent(this, SadEnding.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);			
		}
		
		else if(getTendency() == DIALOG_BAD_ENDING ||
				getTendency() == DIALOG_NORMAL_ENDING) {
			// The bad and normal endings stay in this activity and show ending lines; comment_num
			// was drawn by setRandomNum on the tap that led here.
			changeLayout(LAY_DIALOG);
			setDisplay();
		} else if (isHiddenEnding) {
			// With tendency_yan at 0 when the hidden question comes, getTendency gives the normal
			// or the happy ending, and only the happy one passes the checks above and reaches this
			// branch.
			isHiddenEnding = false;
			Intent intent = new Intent(this, HiddenEnding.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);			
		}
	}
	
	/**
	 * Derives the stage from COMMENT_STEP and the counters. Steps 1 to 3 give the little, medium
	 * and big stage of the chun branch while tendency_yan is 0, and of the yan branch once it is
	 * above 0; step 4 picks an ending. It returns 0 when no case matches.
	 */
	public int getTendency() {
	
		int tendency_type = 0;
			
			switch (COMMENT_STEP){
		      
		      case 0: 
		    	  tendency_type = DIALOG_NORMAL;
		       break;
		      case 1: 
		    	  if(tendency_yan == 0) {
		    		  tendency_type = DIALOG_A_LITTLE_CHUN;
		    	  } else if(tendency_yan > 0) {
		    		  tendency_type = DIALOG_A_LITTLE_YAN;
		    	  }
		      	 break;
		      case 2: 
		    	  if(tendency_yan == 0) {
		    		  tendency_type = DIALOG_MEDIUM_CHUN;
		    	  } else if(tendency_yan > 0) {
		    		  tendency_type = DIALOG_MEDIUM_YAN;
		    	  }
			     break;
		       
		      case 3: 
		    	  if(tendency_yan == 0) {
		    		  tendency_type = DIALOG_BIG_CHUN;
		    	  } else if(tendency_yan > 0) {
		    		  tendency_type = DIALOG_BIG_YAN;
		    	  }  
		    	  break;
		      // Worked values: in a new game, tendency_yan 0 here follows only from answer 1 to
		      // all three earlier questions, leaving tendency_chun at 3. The fourth answer then
		      // gives yan 50 (bad), chun 4 (normal) or chun 13 (happy). From tendency_yan 1 to 3
		      // it gives 51 to 53 (bad) or 102 to 104 (sad).
		      case 4: if(tendency_yan == 0 && tendency_chun < 10) {
		    	  tendency_type = DIALOG_NORMAL_ENDING;
		      	  } else if(tendency_yan == 0 && tendency_chun > 10) { 
		    	  tendency_type = DIALOG_HAPPY_ENDING;                     
		     	  } else if(tendency_yan > 49 && tendency_yan < 100) { 
		    	  tendency_type = DIALOG_BAD_ENDING;
		    	  } else if(tendency_yan > 100){
		    		  tendency_type = DIALOG_SAD_ENDING;
		    	  }
		       break;        
		      
			}
		return tendency_type;
	}
	
	/**
	 * Shows the first image of the set that belongs to the tendency.
	 */
	public void setCharacterImage(int saveTendency, int num) {
		switch(saveTendency) {	      
	      case DIALOG_NORMAL:
	    	  character.setBackgroundResource(character_normal[0]);
	    	  break;
      case DIALOG_A_LITTLE_CHUN:
    	  character.setBackgroundResource(character_chun[0]);
	       break;
      case DIALOG_MEDIUM_CHUN:
    	  character.setBackgroundResource(character_chun[0]);
	      	 break;
      case DIALOG_BIG_CHUN:
    	  character.setBackgroundResource(character_chun[0]);
	     break;
      case DIALOG_MEDIUM_YAN:
    	  character.setBackgroundResource(character_yan[0]);
	     break;
      case DIALOG_BIG_YAN:
    	  character.setBackgroundResource(character_yan[0]);
	     break;
      case DIALOG_HAPPY_ENDING:
    	  character.setBackgroundResource(character_chun[0]);
    	  break;
      case DIALOG_SAD_ENDING:
    	  character.setBackgroundResource(character_yan_jin[0]);
    	  break;
      case DIALOG_BAD_ENDING:
    	  character.setBackgroundResource(character_yan[0]);
    	  break;
      case DIALOG_NORMAL_ENDING:
    	  character.setBackgroundResource(character_chun[0]);
    	  break;
      case DIALOG_A_LITTLE_YAN:
    	  character.setBackgroundResource(character_yan[0]);
    	  break;
		}
	}
	
	// 대기시간 대화
	public void setWaitTimeDialog() {	

		// num from 0 to 4 picks both the face and the line, so wait_time_face and every language's
		// wait_time_comment need five entries. Each face value must also fit character_normal, the
		// smallest set used here, which has five images.
		int num = r.nextInt(5);
		// A single line: the next btn_next press ends it and moves progress like any other run of
		// lines.
		COMMENT_LENGTH = 1;
		
		switch(getTendency()) {
		case DIALOG_NORMAL:
			character.setBackgroundResource(character_normal[Comment.wait_time_face[num]]);
			break;
		case DIALOG_A_LITTLE_CHUN:
			character.setBackgroundResource(character_chun[Comment.wait_time_face[num]]);
			break;
		case DIALOG_MEDIUM_CHUN:
			character.setBackgroundResource(character_chun[Comment.wait_time_face[num]]);
			break;
		case DIALOG_BIG_CHUN:
			character.setBackgroundResource(character_chun[Comment.wait_time_face[num]]);
			break;		
		case DIALOG_MEDIUM_YAN:
			character.setBackgroundResource(character_yan[Comment.wait_time_face[num]]);
			break;
		case DIALOG_BIG_YAN:
			character.setBackgroundResource(character_yan[Comment.wait_time_face[num]]);
			break;
		case DIALOG_HAPPY_ENDING:
			character.setBackgroundResource(character_chun[Comment.wait_time_face[num]]);
			break;
		case DIALOG_SAD_ENDING:
			character.setBackgroundResource(character_yan_jin[Comment.wait_time_face[num]]);
			break;
		case DIALOG_BAD_ENDING:
			character.setBackgroundResource(character_yan[Comment.wait_time_face[num]]);
			break;
		case DIALOG_NORMAL_ENDING:
			character.setBackgroundResource(character_chun[Comment.wait_time_face[num]]);
			break;
		case DIALOG_A_LITTLE_YAN:
			character.setBackgroundResource(character_yan[Comment.wait_time_face[num]]);
			break;			
		}
		
		//text 세팅 
		if(BaseActivity.lang_cd.equals("en")) {
			dialog.setText(EnglishComment.wait_time_comment[num]);	
		} else if(BaseActivity.lang_cd.equals("zh")) {
			dialog.setText(ChinaComment.wait_time_comment[num]);			
		} else {
			dialog.setText(Comment.wait_time_comment[num]);
		}
	}
	
	// 코멘트 세팅 얼굴
	public void setDisplay() {	
			
		// The length comes from the array without a suffix, so the English and Chinese arrays and
		// prologue_face must be as long.
		if(prologue) {			
			COMMENT_LENGTH = prologue_comment.length;
			
			if(prologue_face[COMMENT_ORDER] == -1) {
				character.setVisibility(View.INVISIBLE);
			} else {
				character.setVisibility(View.VISIBLE);
				character.setBackgroundResource(character_normal[prologue_face[COMMENT_ORDER]]);	
			}
			if(BaseActivity.lang_cd.equals("en")) {
				dialog.setText(prologue_comment_en[COMMENT_ORDER]);
			} else if(BaseActivity.lang_cd.equals("zh")) {
				dialog.setText(prologue_comment_zh[COMMENT_ORDER]);
			} else {
				dialog.setText(prologue_comment[COMMENT_ORDER]);
			}
			
		} else {
			// Each case takes COMMENT_LENGTH from the row without a suffix, so the English and
			// Chinese rows must be at least as long. The matching face row gives the image and the
			// value saved as save_face_num, which setControl reads back.
			switch(getTendency()) {
		      
		      case DIALOG_NORMAL: 
		    	  COMMENT_LENGTH = Comment.normal_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.normal_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.normal_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.normal_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_normal[Comment.normal_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.normal_face[comment_num][COMMENT_ORDER]);
		    	  
		    	  break;
		      case DIALOG_A_LITTLE_CHUN: 
		    	  COMMENT_LENGTH = Comment.a_little_chun_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.a_little_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.a_little_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.a_little_chun_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_chun[Comment.a_little_chun_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.a_little_chun_face[comment_num][COMMENT_ORDER]);
		       break;
		      case DIALOG_MEDIUM_CHUN: 
		    	  COMMENT_LENGTH = Comment.medium_chun_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.medium_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.medium_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.medium_chun_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_chun[Comment.medium_chun_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.medium_chun_face[comment_num][COMMENT_ORDER]);
		      	 break;
		      case DIALOG_BIG_CHUN: 
		    	  COMMENT_LENGTH = Comment.big_chun_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.big_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.big_chun_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.big_chun_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_chun[Comment.big_chun_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.big_chun_face[comment_num][COMMENT_ORDER]);
			     break;
			     
		      case DIALOG_MEDIUM_YAN: 
		    	  COMMENT_LENGTH = Comment.medium_yan_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.medium_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.medium_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.medium_yan_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_yan[Comment.medium_yan_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.medium_yan_face[comment_num][COMMENT_ORDER]);
			     break;
		      case DIALOG_BIG_YAN:
		    	  COMMENT_LENGTH = Comment.big_yan_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.big_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.big_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.big_yan_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_yan[Comment.big_yan_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.big_yan_face[comment_num][COMMENT_ORDER]);
		    	  break;
		      case DIALOG_HAPPY_ENDING:
		    	  COMMENT_LENGTH = Comment.happy_ending_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.happy_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.happy_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.happy_ending_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_chun[Comment.happy_ending_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.happy_ending_face[comment_num][COMMENT_ORDER]);
		    	  break;
		      // Sad-ending faces index character_yan_jin rather than character_yan.
		      case DIALOG_SAD_ENDING:
		    	  COMMENT_LENGTH = Comment.sad_ending_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.sad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.sad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.sad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_yan_jin[Comment.sad_ending_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.sad_ending_face[comment_num][COMMENT_ORDER]);
		    	  break;
		      case DIALOG_BAD_ENDING:
		    	  COMMENT_LENGTH = Comment.bad_ending_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.bad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.bad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.bad_ending_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_yan[Comment.bad_ending_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.bad_ending_face[comment_num][COMMENT_ORDER]);
		    	  break;
		      case DIALOG_NORMAL_ENDING:
		    	  COMMENT_LENGTH = Comment.normal_ending_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.normal_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.normal_ending_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.normal_ending_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_chun[Comment.normal_ending_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.normal_ending_face[comment_num][COMMENT_ORDER]);
		      	  break;
		      case DIALOG_A_LITTLE_YAN:
		    	  COMMENT_LENGTH = Comment.a_little_yan_comment[comment_num].length;
		    	  
		    	  if(BaseActivity.lang_cd.equals("en")) {
		    		  dialog.setText(EnglishComment.a_little_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else if(BaseActivity.lang_cd.equals("zh")) {
		    		  dialog.setText(ChinaComment.a_little_yan_comment[comment_num][COMMENT_ORDER]);
		    	  } else {
		    		  dialog.setText(Comment.a_little_yan_comment[comment_num][COMMENT_ORDER]);
		    	  }
		    	  
		    	  character.setBackgroundResource(character_yan[Comment.a_little_yan_face[comment_num][COMMENT_ORDER]]);
		    	  setSharedPreferences(mConfig, "save_face_num", Comment.a_little_yan_face[comment_num][COMMENT_ORDER]);
		    	  break;			
			}
		}	
	}
		
	/**
	 * Both counters are saved after every call, under the keys setControl reads. Code 100 adds
	 * 101, so a tendency_yan of 2 becomes 103, above the 100 that getTendency needs for the sad
	 * ending; any unlisted code only saves.
	 */
	private void setTendency(int stats) {
		
		if(stats == 0) {
		tendency_chun += 1;
		} else if(stats == 10) {
			tendency_chun += 10;
		} else if(stats == 1) {
			tendency_yan += 1;
		} else if (stats == 50) {
			tendency_yan += 50;
		} else if (stats == 100) {
			tendency_yan += 101;
		}
		
		setSharedPreferences(mConfig, "save_chun", tendency_chun);
		setSharedPreferences(mConfig, "save_yan", tendency_yan);
	}
	
	/**
	 * Chooses what a tap shows: a milestone question first, then the ending at 100, then a 3-in-20
	 * chance of the hidden question at exactly 95 with tendency_yan 0, then a 1-in-20 dummy
	 * question, and otherwise a run of lines.
	 */
	public void selectNextStep() {
		int select = r.nextInt(20);
		
		if(progress == 20 || progress == 40 || 
				progress == 60 || progress == 80) {
			//질문 하나를 부른다.
			changeLayout(LAY_QUESTION);
			setQuestions(progress);
		} else if (progress == 100) {
			//엔딩
			//포인트에 따라서
			goEnding();
		} else if (progress == 95 && tendency_yan == 0 && select < 3) {
			changeLayout(LAY_QUESTION);
			setHiddenQuestions();
		} else if(select == 5) {
			//가끔 랜덤으로 더미 질문 하나를 부른다.
			changeLayout(LAY_QUESTION);
			setDummyQuestions();
		} else {
			changeLayout(LAY_DIALOG);
			setDisplay();
		}
	}
	
	/**
	 * Picks the after-answer row from COMMENT_STEP, tendency_yan and the button, then shows line
	 * COMMENT_ORDER of that row. btn_next calls this again with the stored row as btn_num: at step
	 * 1, rows 0 to 2 map to themselves, and larger values match no test and leave the row as it
	 * is.
	 */
	public void setAnswerAfterComment(int btn_num) {
		changeLayout(LAY_DIALOG);
		// tendency_yan already includes this answer's change. Example: answer 2 at step 2 from a
		// tendency_yan of 0 adds 1 first, so the row is 7, not 4.
		if (COMMENT_STEP == 1) {
			if (btn_num == 0) {
				 AnswerAfterCommentnum = 0;
			}
			if (btn_num == 1) {
				 AnswerAfterCommentnum = 1;
				}
			if (btn_num == 2) {
				 AnswerAfterCommentnum = 2;
				}
			} else if (COMMENT_STEP == 2) {
				if (tendency_yan < 1) {
					if (btn_num == 0) {
						AnswerAfterCommentnum = 3;
						}
						if (btn_num == 1) {
							AnswerAfterCommentnum = 4;
							}
							if (btn_num == 2) {
								AnswerAfterCommentnum = 5;
								}
								} else if(tendency_yan > 0) {
									if (btn_num == 0) {
										AnswerAfterCommentnum = 6;
										}
										if (btn_num == 1) {
											AnswerAfterCommentnum = 7;
											}
											if (btn_num == 2) {
												AnswerAfterCommentnum = 8;
												}
													}	
								} else if (COMMENT_STEP == 3) {
									if (tendency_yan < 1) {
										if (btn_num == 0) {
											AnswerAfterCommentnum = 9;
											}
											if (btn_num == 1) {
												AnswerAfterCommentnum = 10;
												}
												if (btn_num == 2) {
													AnswerAfterCommentnum = 11;
													}
														} else if(tendency_yan > 0) {
															if (btn_num == 0) {
																AnswerAfterCommentnum = 12;
																}
																if (btn_num == 1) {
																	AnswerAfterCommentnum = 13;
																	}
																	if (btn_num == 2) {
																		AnswerAfterCommentnum = 14;
																		}
																			}	
												} else if (COMMENT_STEP == 4) {
													if (tendency_yan < 1) {
														if (btn_num == 0) {
															AnswerAfterCommentnum = 18;
															}
															if (btn_num == 1) {
																AnswerAfterCommentnum = 19;
																}
																if (btn_num == 2) {
																AnswerAfterCommentnum = 20;																				}
																		} else if(tendency_yan > 0) {
																			if (btn_num == 0) {
																				AnswerAfterCommentnum = 15;
																					}
																				if (btn_num == 1) {
																					AnswerAfterCommentnum = 16;
																						}
																				if (btn_num == 2) {
																			AnswerAfterCommentnum = 17;
																				}
																		}	
													}		
		// The length comes from the face row, so every after_answer_comment row in all three
		// languages must be this long, a line for each face.
		COMMENT_LENGTH = Comment.after_answer_face[AnswerAfterCommentnum].length;
		// COMMENT_STEP has already moved on, so the image set belongs to the new stage; after the
		// fourth answer it is the ending's set, and a tendency of 0 leaves the image unchanged.
		switch(getTendency()) {	      
	      case DIALOG_NORMAL:
	    	  character.setBackgroundResource(character_normal[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	    	  break;
    case DIALOG_A_LITTLE_CHUN:
  	  character.setBackgroundResource(character_chun[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	       break;
    case DIALOG_MEDIUM_CHUN:
  	  character.setBackgroundResource(character_chun[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	      	 break;
    case DIALOG_BIG_CHUN:
  	  character.setBackgroundResource(character_chun[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	     break;
    case DIALOG_MEDIUM_YAN:
  	  character.setBackgroundResource(character_yan[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	     break;
    case DIALOG_BIG_YAN:
  	  character.setBackgroundResource(character_yan[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
	     break;
    case DIALOG_HAPPY_ENDING:
  	  character.setBackgroundResource(character_chun[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
  	  break;
    case DIALOG_SAD_ENDING:
  	  character.setBackgroundResource(character_yan_jin[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
  	  break;
    case DIALOG_BAD_ENDING:
  	  character.setBackgroundResource(character_yan[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
  	  break;
    case DIALOG_NORMAL_ENDING:
  	  character.setBackgroundResource(character_chun[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
  	  break;
    case DIALOG_A_LITTLE_YAN:
  	  character.setBackgroundResource(character_yan[Comment.after_answer_face[AnswerAfterCommentnum][COMMENT_ORDER]]);
  	  break;
		}
		// The text comes from the same row and line as the face, so the English and Chinese
		// after-answer rows must match the face rows in length.
		if(BaseActivity.lang_cd.equals("en")) {
			dialog.setText(EnglishComment.after_answer_comment[AnswerAfterCommentnum][COMMENT_ORDER]);				
		} else if(BaseActivity.lang_cd.equals("zh")) {
			dialog.setText(ChinaComment.after_answer_comment[AnswerAfterCommentnum][COMMENT_ORDER]);				
		} else {
			dialog.setText(Comment.after_answer_comment[AnswerAfterCommentnum][COMMENT_ORDER]);
		}
	} 	
}
