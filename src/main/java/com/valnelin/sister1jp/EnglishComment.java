package com.valnelin.sister1jp;

/**
 * Static dialogue tables read by index. Each *_comment table is a list of rows, and a row is a
 * sequence of lines. The *_face table with the same prefix holds one int per line, at the same row
 * and position, so X_face[i][j] goes with X_comment[i][j]. If a row is inserted, removed or moved
 * in one table but not its partner, every later row is paired with the wrong faces. Reading face j
 * for a line j past the end of the face row throws ArrayIndexOutOfBoundsException. All fields are
 * protected static and not final, so code in this package or a subclass can replace or edit a
 * table, and every reader sees that change.
 */
public class EnglishComment {
	
	/**
	 * Comment Array
	 */
	protected static String[][] normal_comment =  {
		{ "Brother…", "What are you looking at!!", "You pervert!" },	//0
		{ "Ah..Hi..", "Did you expect this?" },							//1
		{ "I..I didn’t wear it for you!" },						//2
		{ "When guys look at girls", "Do they look at the face and boobs?" ,"..." },	//3
		{ "Brother!", "What does erection in the morning mean?" },		//4
		{ "Where do you think you're about to touch!" },				//5
		{ "I’m going to tell mom!" },									//6
		{ "I want to buy clothes.." },									//7
		{ "When I watch ‘Fake Guy’ I want to go to army", "Just kidding" },//8
		{ "Gee.. I wish I have a boyfriend..", "Not a guy like you!", "I like someone who can make use of computer well." },	//9
		{ "Are you bored? It is none of my business." },				//10
		{ "Give me some food. I’m hungry." },							//11
		{ "Don’t download strange movies, it feels like computer is getting dirty." },	//12
		{ "Otaku! Don’t talk to me." },									//13
		{ "Brother! I told you not to send a message to me!" },			//14
		{ "Why don’t I eat the corner of a pizza?", "It’s because I don’t like it!" , "What’s with that sigh, mind your own business" }, //15
		{ "You idiot! Why did you put your underwear with mine in washing machine?" },	//16
		{ "What are you looking at? You pervert! Idiot!" },							//17
		{ "Brother~ What is this new folder? Don’t tell me……" },			//18
		{ "I wish I have a boyfriend.. Well..It’s none of your business!" },//19
		{ "Ah… I want to buy cloth." },										//20
		{ "Are you eating with me? It feels bad." },									//21
		{ "You have heard that you look like a cuttlefish, right?" },		//22
		{ "Uh? Are you asking me to clean? I don’t know why I should." },							//23
		{ "…" },											//24
		{ "Wipe it off! It feels bad" },										//25
		{ "Is there anything you want to say to me? Don’t you even say thank you that I helped you?!" },	//26
		{ "Is there anything wrong? I’m not interested but just asking." },								//27
		{ "I like a brother who could make use of computer well but not you." },					//28
		{ "Brother~ give me some allowance! How much can you give?" },					//29
		{ "I don’t understand why all guys are looking at my boobs especially the guy called brother." },	//30
		{ "I can’t eat snacks because I’m full but it’s such a waste to throw so you eat it." },			//31
		{ "Change your phone with mine I want to use a good stuff, so change it!" },	//32
		{ "Umm brother… He is a slave rather than a brother" },							//33
    	{ "I could play with you if you could listen to all the things I say." },				//34
    	{ "Whew.. I will just ignore.. bombard rough words with an open mouth." },								//35
    	{ "Nothing much, it’s very simple. I order you and you do what I order! How is it?" },							//36
    	{ "Brother!!! Are you listening to me now?" },				//37
    	{ "Tsun? Dere?? Tsundere? What’s that? Are you saying the word what otaku uses?" },		//38
    	{ "Shut up!! No excuses!!!" },						//39
    	{ "What? It’s time for good kids to sleep? Am I a kid?" },									//40
    	{ "What! You act like an adult." },								//41
    	{ "What? Wait a second! Am I a scary girl? Are you kidding?" },						//42
    	{ "Is it wrong to call ‘fool’ to a fool?" },								//43
    	{ "Isn’t it a common sense to give the snacks to me?" },								//44
    	{ "You are so irritating, go away!" },								//45
    	{ "Step aside from sofa? I don’t want to so go away." },										//46
    	{ "Wai.. Wait! I said go away but why are you getting into sofa beside me!!" },	//47
    	{ "What are you talking about?!" }, //48
    };
    
    /**
     * Pairs row for row with normal_comment: 49 rows, indices 0 to 48. Each row has as many values
     * as its comment row has lines; row 0 has three lines and faces 0, 1, 0. Values here stay
     * within 0 to 4, a narrower range than any other face table in this class.
     */
    protected static int[][] normal_face = {
    	    	{ 0, 1, 0 },					
    	    	{ 1, 4 },                                              
    	    	{ 4 },                                                
    	    	{ 2, 2, 4 },                                          
    	    	{ 4, 2 },
    	    	{ 4 },
    	    	{ 4 },
    	    	{ 2 },
    	    	{ 0, 1 },
    	    	{ 2, 2, 2 },
    	    	{ 1 },
    	    	{ 0 },
    	    	{ 0 },
    	    	{ 3 },
    	    	{ 4 },
    	    	{ 0, 1, 0 },
    	    	{ 4 },
    	    	{ 4 },
    	    	{ 2 },
    	    	{ 3 },
    	    	{ 2 },
    	    	{ 4 },
    	    	{ 2 },
    	    	{ 3 },
    	    	{ 3 },
    	    	{ 3 },
    	    	{ 1 },
    	    	{ 0 },		// 27
    	    	{ 2 },
    	    	{ 2 },
    	    	{ 1 },	//30
    	    	{ 1 },
    	    	{ 0 },		// 32
    	    	{ 2 },
    	    	{ 2 },
    	    	{ 1 },
    	    	{ 2 },
    	    	{ 4 },
    	    	{ 3 },
    	    	{ 4 },
    	    	{ 1 },
    	    	{ 3 },
    	    	{ 3 },
    	    	{ 0 },		//43
    	    	{ 2 },
    	    	{ 4 },
    	    	{ 2 },
    	    	{ 3 },
    	    	{ 3 }				
    };
    
    /**
     * 19 rows, indices 0 to 18. Rows 11, 13 and 14 carry no index marker, so count from row 10 or
     * row 12 when matching faces. Row 12 is the longest at eight lines; rows 4, 11, 14 and 16 have
     * two.
     */
    protected static String[][] a_little_yan_comment = {
		{ "By the way.. who are you chatting with through messenger?" },		//0 
		{ "You are so kind." },								//1
		{ "Why are you so kind to me?" },					//2
		{ "Are you…? No it’s nothing.." },									//3
		{ "Do you like older or younger girl??", "A younger one? Oh I see.." },			//4
		{ "I wish I have a boyfriend like you." },		//5
		{ "What are you looking at? Not yet so far!" },									//6
		{ "Do you remember when we were child? We are always together then." },			//7
		{ "Brother..Where are you.. don’t leave me alone.." },	//8
		{ "I think you are leaving me alone recently." },	//9
		{ "You should see here not there." },									//10 
		{ "Applications are well improved these days that I installed it when we interchanged our phones previously", "By the way where did you go yesterday?" },	
		{ "What are you doing?","What are you doing?","What have you been doing?","Brother?","Hey?","What?","Hey?","Brother? Answer me." },													//12
		{ "Did you post on Facebook that I’m weird these days?" },	
		{ "What a relief that you have been in army.","I can’t wait for 2 years again!" },													
		{ "Do you want to go out to play?" },		//15
		{ "Brother.......","Hey… you smell like a cosmetic… girls cosmetic." },		//16
		{ "Hey… don’t cry… don’t cry… don’t cry.." },			//17
		{ "I’m begging you, please don’t go out today...." }							//18
};
    
    /**
     * 19 rows matching a_little_yan_comment. Row 12 holds eight values, one for each of its eight
     * lines. Values run 0 to 9.
     */
    protected static int[][] a_little_yan_face = {
    	{ 6 },	//0
    	{ 1 },	//1
    	{ 2 },	//2
		{ 2 },	//3
		{ 0, 2 },	//4
		{ 1 },		//5
		{ 9 },	//6
		{ 4 },	//7
		{ 7 },	//8
		{ 6 },	//9
		{ 4 },	//10
		{ 8, 9 }, //11
		{ 8,2,8,2,7,8,7,9 },											//12
		{ 9 },																			//13
		{ 2, 8 },																						//14
		{ 8 },																			//15
		{ 7,9 },																					//16
		{ 7 },																					//17
		{ 7 },																								//18
    };
    
    /**
     * 22 rows, indices 0 to 21. Only row 2 has two lines.
     */
    protected static String[][] a_little_chun_comment = {
    	{ "What cookie? I didn’t particularly made these for you." },			//0
    	{"Don’t eat if you don’t want to! I’ll eat all."},						//1						
    	{"Don…Don’t touch!","You fool!"},										//2
    	{"I just saw by chance."},												//3
    	{"Are you eating well? Just asking!"},									//4
    	{"Don’t get confused! I didn’t watch you."},							//5
    	{"Don’t pretend to be cool, anyway you are not."},						//6
    	{"Where do you think you are pressing?"},								//7
    	{"Don’t keep on pressing."},			//8
    	{"I will tell mom."},												//9
    	{"I’ll kill you if you use me for toss off."},										//10
    	{"What are you talking about?"},											//11
    	{"You.. stupid… idiot!"},							//12
    	{"Why are you here?"},		//13
    	{"It’s none of your business."},				//14
    	{"Not interested."},										//15
    	{"It’s not for you!"},														//16
    	{"It’s none of my business."},										//17
    	{"Off the hooks!"},				//18
    	{"Don’t get me wrong!"},		//19
    	{"I hate you!"},			//20
    	{"Shut up!"}  //21
    };
    
    /**
     * 22 rows matching a_little_chun_comment. Row 2 is {6, 8}, one value per line. Values run 1 to
     * 8.
     */
    protected static int[][] a_little_chun_face = {
    	{ 1 },	//0
    	{ 7 },	//1
    	{ 6,8 },	//2
		{ 7 },		//3
		{ 3 },		//4
		{ 7 },		//5
		{ 7 },		//6
		{ 6 },	//7
		{ 7 },		//8
		{ 8 },	//9
		{ 8 },	//10
		{ 4 },										//11
		{ 7 },	//12
		{ 7 },	//13
		{ 3 },	//14
		{ 4 },						//15
		{ 7 },											//16
		{ 6 },						//17
		{ 7 },	//18
		{ 6 },						//19
		{ 8 },	//20
		{ 8 },	//21
	};
    
    /**
     * 31 rows, indices 0 to 30. Many rows lack index markers, so count from the nearest marker.
     * Row 28 is the longest at four lines; rows 17, 18 and 26 have three.
     */
    protected static String[][] medium_chun_comment = {
    	{"What are you talking about! I’m not interested in you, not at all!"},	//0
		{"I didn’t wear this cloth for you!"},				//1
		{"I am not worried about you."},	
		{"That doesn’t matter much."},		
		{"You are the only one whom I can call anytime"},
		{"That I like you? That’s… I’m too shy to say"},	
		{"An appointment? I don’t have one..","It’s just that my appointment with my friend had cancelled"},				//6
		{"What do mean by cute? You are such a fool"},	
		{"You are sleeping. You look cute when you are sleeping."},				//8					
		{"You will definitely feel bored talking with me."},					//9
		{"Since when were we close…"},	
		{"Stop fooling around! Who is saying that we were couple in previous life!!"},
		{"What makes you think that I want you to be with me!!"},
		{"I like you!!","I mean your eyes are saying this way."},																							//13 
		{"It’s you who’s saying nonsense."},
		{"You are really annoying! Just go away!!"},										//15
		{"I feel terrible because guys in school are going after me", "Are you listening to me?!"},//16
		{"Dozing off again?","You didn’t","Then what are those drooling at your mouth?"},							
		{"You saw something delicious in your dream?","A fruit? Or…","No way.. hey!!!"},										//18
		{"I’m having difficulty with my studies..so..please help me!!"},																	
		{"Give me some food. I’m hungry..","Is it tiresome? Then.. shall I do it for you?"},							//20
		{"Tsundere?","I don’t get the meaning!"},											
		{"Aren’t you going to eat the edge of pizza?","Then I… don’t misunderstand! I’m just hungry"},											//22
		{"What do you think of this new cloth? Beautiful, isn’t it?"},												//23
		{"You wanted to have this, right? I picked it up on my way here, you have it"},										//24
		{"Do you want to have some of this ice cream that I’m eating? Here!","Oh.. indirect ki… no this is all mine!"},		//25
		{"What? You ate all of the food prepared here!", "Did it taste good?","Just not bad? You are so mean!"},				//26
		{"Wait! Suppressing is not good for the health so eat this, eat!"},	
		{"You got confessed? You are kidding me!","You are arrogant and careless..","So then?! You did reject?... gee...What a relief","I said nothing! Nothing at all!"},	//28
		{"Don’t bother! Don’t bother! Let me think for a while.."},															//29
		{"Mom...He is bullying me!!! Tease ya!"}																									
	};
    
    /**
     * 31 rows matching medium_chun_comment. Row 28 is {6, 7, 3, 7} for its four lines. Values run
     * 0 to 10; the value 10 appears in rows 20 and 24.
     */
    protected static int[][] medium_chun_face = {
    	{ 8 },	//0
    	{ 7 },	//1
    	{ 5 },	//2
		{ 3 },		//3
		{ 7 },		//4
		{ 6 },		//5
		{ 3,7 },	//6
		{ 7 },	//7
		{ 1 },		//8
		{ 7 },											//9
		{ 4 },	//10
		{ 8 },	//11
		{ 7 },	//12
		{ 7, 4 },						//13
		{ 8 },													//14
		{ 7 },												//15
		{ 6, 7 },										//16
		{ 1, 0, 7 },//17
		{ 2, 3, 8 },												//18
		{ 6 },												//19
		{ 2,10 },	//20
		{ 7, 4 },					//21
		{ 0, 7 },													//22
		{ 9 },										//23
		{ 10 },		//24
		{ 0, 7 },	//25
		{ 2, 3, 8 },	//26
		{ 4 },						//27
		{ 6, 7, 3, 7 },						//28
		{ 4 },						//29
		{ 9 },						//30
	};
    
    /**
     * 35 rows, indices 0 to 34. Only row 13 has two lines. Markers are sparse, so count from row
     * 10, 20, 24, 27 or 30.
     */
    protected static String[][] medium_yan_comment = {
    	{ "You like me, too right?" },	//0 
    	{ "I want to keep you in my pocket." },	//1
    	{ "I think going out with you will be exciting." },	//2
		{ "Are you choosing me??" },		
		{ "The first person I like is you." },
		{ "Did you betray me?" },	
		{ "You were talking nicely with a girl who had confessed to you." },
		{ "I don’t like it anymore! No more!" },
		{ "You better ask that girl who had confessed to you that who loves you more." },
		{ "If you are talking about my heart, I’m ready for you." },
		{ "What? You don’t look so good." },										//10
		{ "I don’t do such a thing!" },
		{ "You seems quiet weird today. It feels like you are hiding something from me." },
		{ "Speak out. I’m busy!", "No, you can talk slowly" },
		{ "Me? You really betrayed me?"},	
		{ "Please answer me! Now!" },
		{ "Don’t avoid! Now!" },	
		{ "Mind your own business! Seriously!" },
		{ "This is too much!" },			
		{ "I did all for you." },
		{ "Why do I need your permission for everything?" },					//20
		{ "Gee.. Bag it!" },
		{ "All I wanted was just one thing" },						
		{ "No less.. You had betrayed me. I trusted you!" },										
		{ "You don’t know what I want most" },						//24
		{ "Did happy moment come to nothing? Everything till now?" },									
		{ "It hurts.. really.. it really hurts!" },															
		{ "It feels like my heart is aching" },										//27
		{ "You are not sure. Then, I have to force you to understand with body.. No! Brother" },
		{ "I can’t forgive! I can’t forgive you!" },						
		{ "It not like you, you are.." },	//30			
		{ "Stop it!" },
		{ "I really did my best!" },															
		{ "That’s it!" },															
		{ "Will you look at me?" }																			
    };
    
    /**
     * 35 rows matching medium_yan_comment. Row 13 is {9, 7} for its two lines. Values run 1 to 9.
     */
    protected static int[][] medium_yan_face = {
    	{ 2 },	//0
    	{ 1 },	//1
    	{ 8 },	//2
		{ 1 },		//3
		{ 4 },		//4
		{ 6 },		//5
		{ 9 },	//6
		{ 9 },	//7
		{ 9 },	//8
		{ 3 },											//9
		{ 7 },	//10
		{ 7 },	//11
		{ 9 },	//12
		{ 9,7 },						//13
		{ 7 },													//14
		{ 9 },										//15
		{ 9 },										//16
		{ 9 },										//17
		{ 7 },										//18
		{ 9 },											//19
		{ 9 },	//20
		{ 9 },					//21
		{ 8 },		//22
		{ 7 },	//23
		{ 5 },						//24
		{ 7 },														//25
		{ 7 },										//26
		{ 7 },						//27
		{ 6 },			//28			
		{ 9 },															//29
		{ 7 },	//30
		{ 7 },	//31
		{ 5 },	//32
		{ 5 },	//33
		{ 2 }	//34
    };
    
   
    /**
     * 31 rows, indices 0 to 30. Rows 2, 4 and 28 have three lines, and rows 8, 21 and 30 have two.
     * Row 12 ends with a comma inside its braces; Java ignores it, so that row holds one line.
     */
    protected static String[][] big_chun_comment =  {    	    	
    	{ "(What am I going to do? I can’t act like a girl in front of you)" },						//0    			
		{ "Then.. take care! We lack bandages! I’ll get mad if you are hurt when you are back!" },			//1
		{ "Listen carefully I’ll say it once!", "Actually", "I..I..like… no.. I don’t dislike you!" },		//2
		{ "What! It’s just a younger sister who just had confessed!" },															//3
		{ "I’ll say it once again", "Actually", "I.. really.. don’t dislike you" },
		{ "You should understand if I did this much" },															
		{ "If I don’t really dislike you, then what’s left?" },												//6
		{ "Stupid.." },															
		{ "I told you not to send messages to me!", "I am lazy to write messages, so next time just make a call" },
		{ "You want to hold hands? Only boyfriend can hold my hands! I won’t hold hand if it’s not my boyfriend." },							
		{ "Huh.." },														//10
		{ "(You don’t hold hand because I said that? Seriously?)" },
		{ "Come to think of it, today is a special day so I’ll let you hold my hands.", },											
		{ "Don’t get confused, holding hands doesn’t make you my boyfriend." },
		{ "Are you speaking that I like you? You idiot!" },
		{ "Don’t even think that I might ne interested to a guy like you." },	
		{ "You have been weird as if your brain got rusty." },										//16
		{ "But still I don’t hate you." },															
		{ "Gee.. Give it to me I’ll handle it." },
		{ "Don’t get me wrong! I not worried about you catching cold" },			//19
		{ "Don’t catch a cold" },																	
		{ "You are not less than a brother!", "My heart is more than that" },
		{ "Don’t you like the food I cooked?" },							
		{ "Are you saying I’m happy? Stupid!" },																	//23
		{ "Who said I smiled!" },	
		{ "No! No! I didn’t do anything!" },
		{ "Since when did I like you! Show me the evidence! Evidence!" },
		{ "What make you think that I can’t live without you?" },	   //27
		{ "Shut up! Shut up! It’s been already 10 years ago that we showered together!", "Ahhhh!!", "It is going too far that grownup guy teasing his younger sister with a childhood story!" },
		{ "What’s with that suspicious looks! I said I don’t care about it!" },	  //29
		{ "Do I look depressed? Never!", "You are tactfully in this way.." } 													
	};
    
    /**
     * 31 rows matching big_chun_comment. Rows 2, 4 and 28 hold three values, and rows 8, 21 and 30
     * hold two. Values run 1 to 10.
     */
    protected static int[][] big_chun_face = {
    	{ 4 },	//0
    	{ 8 },	//1
    	{ 7, 5, 8 },	//2
		{ 7 },		//3
		{ 3, 5, 8 },		
		{ 7 },	
		{ 7 },
		{ 6 },						
		{ 7, 10 },	//8
		{ 7 },		
		{ 7 },							
		{ 6 },	
		{ 3 },														//12
		{ 7 },																											//13
		{ 8 },																	//14
		{ 8 },										//15
		{ 8 },																	//16
		{ 4 },																						//17
		{ 5 },																	//18
		{ 7 },										//19
		{ 6 },																				//20
		{ 7, 1 },										//21
		{ 6 },											//22
		{ 9 },						//23
		{ 4 } ,					//24																							
		{ 8 }, //25																								
		{ 7 }, //26
		{ 8 },	//27
		{ 7, 6, 8 },	//28
		{ 7 },	//29
		{ 5, 4 } 	//30	
	};
    
    /**
     * Normal End
     */
    protected static String[][] normal_ending_comment =  {
    	{ "(What am I going to do? I can’t act like a girl in front of you)" },
		{ "Then.. take care! We lack bandages! I’ll get mad if you are hurt when you are back!" },
		{ "Listen carefully I’ll say it once!", "Actually", "I..I..like… no.. I don’t dislike you!" },
		{ "What! It’s just a younger sister who just had confessed!" },
		{ "I’ll say it once again", "Actually", "I.. really.. don’t dislike you" },
		{ "You should understand if I did this much" },
		{ "If I don’t really dislike you, then what’s left?" },
		{ "Stupid.." },
		{ "I told you not to send messages to me!", "I am lazy to write messages, so next time just make a call" },
		{ "You want to hold hands? Only boyfriend can hold my hands! I won’t hold hand if it’s not my boyfriend." },
		{ "Huh.." },
		{ "(You don’t hold hand because I said that? Seriously?)" },
		{ "Come to think of it, today is a special day so I’ll let you hold my hands.", },
		{ "Don’t get confused, holding hands doesn’t make you my boyfriend." },
		{ "Are you speaking that I like you? You idiot!" },
		{ "Don’t even think that I might ne interested to a guy like you." },
		{ "You have been weird as if your brain got rusty." },
		{ "But still I don’t hate you." },
		{ "Gee.. Give it to me I’ll handle it." },
		{ "Don’t get me wrong! I not worried about you catching cold" },
		{ "Don’t catch a cold" },
		{ "You are not less than a brother!", "My heart is more than that" },
		{ "Don’t you like the food I cooked?" },
		{ "Are you saying I’m happy? Stupid!" },
		{ "Who said I smiled!" },
		{ "No! No! I didn’t do anything!" },
		{ "Since when did I like you! Show me the evidence! Evidence!" },
		{ "What make you think that I can’t live without you?" },
		{ "Shut up! Shut up! It’s been already 10 years ago that we showered together!", "Ahhhh!!", "It is going too far that grownup guy teasing his younger sister with a childhood story!" },
		{ "What’s with that suspicious looks! I said I don’t care about it!" },
		{ "Do I look depressed? Never!", "You are tactfully in this way.." }
	};
    
    /**
     * Same 31 rows and the same values as big_chun_face, position for position. It is a separate
     * literal, so editing one table leaves the others unchanged. Because the comment rows are
     * identical, these faces stay valid as long as the three tables are edited together.
     */
    protected static int[][] normal_ending_face = {
    	{	4	},
		{	8	},				
		{	7, 5, 8	},			
		{	7	},			
		{	3, 5, 8	},		
		{	7	},		
		{	7	},		
		{	6	},		
		{	7, 10	},		
		{	7	},		
		{	7	},		
		{	6	},		
		{	3	},		
		{	7	},		
		{	8	},		
		{	8	},		
		{	8	},		
		{	4	},		
		{	5	},		
		{	7	},		
		{	6	},		
		{	7, 1	},		
		{	6	},		
		{	9	},		
		{	4	},		
		{	8	},		
		{	7	},		
		{	8	},		
		{	7, 6, 8	},		
		{	7	},		
		{	5, 4	}		
	};
    
    /**
     * happy_ending_comment repeats, row for row, the 31 rows of big_chun_comment and
     * normal_ending_comment. Each is its own array literal, so a wording change must be made
     * separately in every table that should show it.
     */
    protected static String[][] happy_ending_comment =  {
    	{ "(What am I going to do? I can’t act like a girl in front of you)" },
		{ "Then.. take care! We lack bandages! I’ll get mad if you are hurt when you are back!" },
		{ "Listen carefully I’ll say it once!", "Actually", "I..I..like… no.. I don’t dislike you!" },
		{ "What! It’s just a younger sister who just had confessed!" },
		{ "I’ll say it once again", "Actually", "I.. really.. don’t dislike you" },
		{ "You should understand if I did this much" },
		{ "If I don’t really dislike you, then what’s left?" },
		{ "Stupid.." },
		{ "I told you not to send messages to me!", "I am lazy to write messages, so next time just make a call" },
		{ "You want to hold hands? Only boyfriend can hold my hands! I won’t hold hand if it’s not my boyfriend." },
		{ "Huh.." },
		{ "(You don’t hold hand because I said that? Seriously?)" },
		{ "Come to think of it, today is a special day so I’ll let you hold my hands.", },
		{ "Don’t get confused, holding hands doesn’t make you my boyfriend." },
		{ "Are you speaking that I like you? You idiot!" },
		{ "Don’t even think that I might ne interested to a guy like you." },
		{ "You have been weird as if your brain got rusty." },
		{ "But still I don’t hate you." },
		{ "Gee.. Give it to me I’ll handle it." },
		{ "Don’t get me wrong! I not worried about you catching cold" },
		{ "Don’t catch a cold" },
		{ "You are not less than a brother!", "My heart is more than that" },
		{ "Don’t you like the food I cooked?" },
		{ "Are you saying I’m happy? Stupid!" },
		{ "Who said I smiled!" },
		{ "No! No! I didn’t do anything!" },
		{ "Since when did I like you! Show me the evidence! Evidence!" },
		{ "What make you think that I can’t live without you?" },
		{ "Shut up! Shut up! It’s been already 10 years ago that we showered together!", "Ahhhh!!", "It is going too far that grownup guy teasing his younger sister with a childhood story!" },
		{ "What’s with that suspicious looks! I said I don’t care about it!" },
		{ "Do I look depressed? Never!", "You are tactfully in this way.." }
	};
    
    /**
     * Same values as big_chun_face and normal_ending_face. Row 21 is {7, 1} and row 30 is {5, 4},
     * one value per line of the two-line rows.
     */
    protected static int[][] happy_ending_face = {
    	{	4	},
		{	8	},
		{	7, 5, 8	},
		{	7	},
		{	3, 5, 8	},
		{	7	},
		{	7	},
		{	6	},
		{	7, 10	},
		{	7	},
		{	7	},
		{	6	},
		{	3	},
		{	7	},
		{	8	},
    	{ 	8 	},
		{	8	},
		{	4	},
		{	5	},
		{	7	},
    	{	6	},
		{	7,	1	},
		{	6	},
		{	9	},
		{	4	},
    	{	8	},
		{	7	},
		{	8	},
		{	7, 6, 8	},
		{	7	},
		{	5,	4	}		
	};
    
    /**
     * 48 rows, indices 0 to 47. The trailing commas inside rows 32, 33, 35 and 45 add no element,
     * so rows 32 and 33 hold one line and rows 35 and 45 hold two. Rows 11, 35, 37, 45 and 46 have
     * two lines; all others have one. Many rows carry no index marker, so count from the top or
     * from the nearest marker.
     */
    protected static String[][] big_yan_comment =  {
    	{ "Which one do you prefer, a knife? Or a hammer?" },										
    	{ "Even just a finger.. nothing.." },							
    	{ "The blood is so warm" },										//2
    	{ "Will you look at me? You don’t need those eyes if you won’t look at me" },		
    	{ "My eyes could only look at you, but your eyes can look at other people?" },													
		{ "Should I pick your eyes out?" },															//5
		{ "How can I make you to look only at me?" },									//6
    	{ "Should I cut your legs to keep you beside me?" },										
    	{ "Are you going out to roll yourself again outside?" },							
    	{ "It is better to be still, without trying to resist." },								
    	{ "Before I will make you as a doll barely breathing." },														
    	{ "If I can’t have you,", "I’d rather take your heart." },
    	{ "We can be together soon" },
		{ "You are going too far" },									//13
		{ "I like you." },				
		{ "No interrupts, no interrupts…" },							
		{ "Don’t look at anyone else. We just get together after long while." },	
		{ "Don’t worry about it please.." },				//17
		{ "It hurts! It really hurts. I can’t explain the pain in words!" },				//18
		{ "I can’t forgive who tempted you!!" },			//19
		{ "Please keep your eyes on me always." },						
		{ "Let's make our memory in the world without any interruption!" },												
		{ "That bitch.. I’m going to get rid of her." },							//22
		{ "You trampled over my heart.. bitch." },																						
		{ "Hahahahahah! Hahahah! He is looking at me." },												
		{ "He is looking at me." },													//25
		{ "The disrupter has been handled!" },															
		{ "This is it!" },															//27
		{ "For this, you will always look at me!" },												
		{ "Too late. It is already too late." },											//29
		{ "World with no interruption, world in which only two of us could be happy!" },	//30
		{ "You are not thinking of a foolish thought, are you?" },										
		{ "You are not a fake, aren’t you?", },													//32
		{ "Come to think of it, that girl didn’t go to school well right?", },	
		{ "That disrupter should disappear from this world" },									
		{ "When I come to think of it, before, woman shouted 'help me, help me!' to me", "Is she really smart?", },		//35
		{ "She was very noisy, so I shut her off. How did I do? Give me compliments!" },							
		{ "How dare she confess to you with that ugly face!", "From now on, I won’t let those dirty girls to stick at your side." },
		{ "If it’s for you I can handle even the death ah… we can’t meet if I die." },		//38
		{ "Do you like me? Please say that you like me." },				//39
		{ "Oh, you are nervous so you can't say. Then, try to nod, okay?" },							
		{ "Why are you making an angry face?" },					//41
		{ "Don’t cry! I’ll be at your side. So don’t be sad anymore." },		//42				
		{ "Ah, you want to tell me something? You can't say because there is something in your mouth? I don't care, it's alright if I can understand!" },				
		{ "If you won’t do my favor, you know right?" },				//44
		{ "Are you hiding something?", "Why do you try to run away from me? You liar!", },			//45
		{ "You liar! You liar! You liar! You liar!", "You are still trying to run away now!" },										//46
		{ "Without you, I can’t no longer…" }															//47
	};
    
    /**
     * 48 rows matching big_yan_comment, ending at marker 47. The two-value rows 11, 35, 37, 45 and
     * 46 line up with the two-line comment rows. Values run 0 to 9.
     */
    protected static int[][] big_yan_face = {
    	{ 1 },	//0						
		{ 6 },
		{ 4 },										//2
		{ 2 },
		{ 0 },											
		{ 5 },						//5
		{ 1 },											
		{ 3 },
		{ 6 },
		{ 2 },
		{ 0 },											//10
		{ 1,1 },										
		{ 1 },
		{ 7 },
		{ 1 },
		{ 6 },												//15
		{ 9 },
		{ 6 },
		{ 7 },
		{ 9 },
		{ 6 },														//20
		{ 5 },
		{ 9 },
		{ 9 },
		{ 5 },												//24
		{ 3 },
		{ 8 },
		{ 4 },
		{ 3 } ,
		{ 8 },					//29
		{ 1 },
		{ 6 },
		{ 7 },
		{ 8 },
		{ 9 },														//34
		{ 0, 2 },
		{ 5 },
		{ 9,9 },
		{ 1 },
		{ 4 },									//39
		{ 5 },
		{ 6 },
		{ 7 },
		{ 4 },
		{ 8 },													//44
		{ 7, 9 },														
		{ 9,9 },														
		{ 7 },															//47
		}	;
    
    /**
     * 25 rows, indices 0 to 24. Row 1 has four lines, rows 2 and 7 three, and rows 3, 5, 6, 15 and
     * 17 two. Several lines resemble big_yan_comment but differ in wording. For example, row 12
     * ends "that you can’t run away" where big_yan_comment row 7 ends "to keep you beside me".
     * Rows cannot be copied between the two tables without checking the text.
     */
    protected static String[][] bad_ending_comment = {
    {"Love me Love me Love me Love me Love me Love me"},		//0
    {"Are you up? You must hungry do you want some food?",									//1
    	"What do you mean by why I tied you up? You will get run away if I won’t",	
    	"I’m doing because I love you",
    	"Ahh.. Don’t look at me with those face of course those face is also lovely"
    },														
	{"Did you sleep well?","I think I mixed too much drug. You didn’t get up until now", "Don’t think about getting away from me"}, 	//2						
	{"From now on you will be living here! Why?", "I’ll be with you 24 hours!!"},		//3					
	{"You will forever stay with me in this room!"},
	{"Why?","It is too obvious to wanting to have valuable at my side!"},							//5
	{"What about the school?","You don’t need such thing I’ll give you the necessary training."},
	{"Hahahahahah!","We can be together from now on","Hahahah!Hahahah!Hahahah!"},
	{"We will be together until we die!!"},											
	{"My eyes could only look at you but do your eyes could only look at other people?"},					//9
	{"Should I pick your eyes out?"},										
	{"How can I make you to look only at me?"},
	{"Should I cut your legs that you can’t run away?"},							
	{"Are you going out to roll yourself again outside?"},						
	{"It is better to be still, without trying to resist."},						//14
	{"When I come to think of it, before, woman shouted 'help me, help me!' to me", "Is she really smart?"},	
	{"She was very noisy so I shut her off. How did I do? Give me compliments!"},
	{"How dare she confess to you with ugly face!", "From now on, I won’t let those dirty girls to stick at side of you!"},
	{"If it's for you I can handle even the death ah… we can't meet if I die."},			//18
    {"Do you like me? Please say that you like me."},				//19
    {"No interrupts. No interrupts.."},								//20
    {"Please always have your eyes on me."},						
    {"Let's make our memory in the world without any interruption!"},										//22
    {"He is watching over me"},	
    {"You are not thinking of a foolish thought, are you?"},																
	};
    
    /**
     * 25 rows matching bad_ending_comment. Row 1 is {0, 0, 1, 3} for its four lines, and row 2 is
     * {0, 4, 2} for its three. Values run 0 to 9.
     */
    protected static int[][] bad_ending_face = {
    {1},	//0					
	{0, 	  0, 1 , 3},	//1									
	{0,       4, 2},            //2					
	{0,       1},	//3			
	{1},			
	{0,       9},		
	{0, 1},
	{1, 0, 1},
	{1},
	{0},
	{5},	//10
	{1},	
	{3},	
	{6},	
	{2},	
	{0,	2},	//15
	{5},	
	{9, 9},	
	{1},	
	{4},	
	{6},	//20
	{6},	
	{5},	
	{3},	
	{6},												
	};

    /**
     * 21 rows, indices 0 to 20. Rows 6, 8, 11 and 17 have two lines. The trailing comma in row 17
     * adds no element.
     */
    protected static String[][] sad_ending_comment = {
    	{ "Brother.. let us... be one." },	//0
    	{ "You also want this, right? hehe..." },
    	{ "I like you brother.. I love you.. let's just die together.. you will be with me forever" },
    	{ "I am looking at you and only you but your eyes are looking at the other women!" },
    	{ "You have no fault, your eyes do!" },						//4
    	{ "You are going to depend on me if there's no eyes, right?" },
    	{ "Brother, say my name! With you soft lips!", "Why aren't you saying anything? It's not that you can't speak, right?" },
    	{ "Arms, legs., next one will be your fingers, you will be my one and only brother" },
    	{ "You are being nice to other trashy women because you are kind to anyone!", "But pleases take care of me and love me more!!!!" },
    	{ "Which one do you prefer, a knife? Or a hammer?" },	//9
    	{ "It is better to be still, without trying to resist." },
    	{ "If I can't have you", "I am going to take your heart." },
    	{ "Little more time, then we will be together" },
    	{ "Let's make our memory in the world without any interruption!" },
    	{ "This is it! This is!" },												//14
    	{ "Too late. It is already too late." },												
    	{ "World with no interruption, world in which only two of us could be happy!" },	
    	{ "When I come to think of it, before, woman shouted 'help me, help me!' to me", "Is she really smart?", },
    	{ "Oh, you are nervous so you can't say. Then, try to nod, okay?" },
    	{ "Brother, why are making an angry face?" },
    	{ "Ah, you want to tell me something? You can't say because there is something in your mouth? I don't care, it's alright if I can understand!" },
    };   
    
    /**
     * 21 rows matching sad_ending_comment. Rows 6, 8, 11 and 17 hold two values each. Values run 0
     * to 9.
     */
    protected static int[][] sad_ending_face = {
    	{  0 },	//0
    	{  1 },
    	{  5 },
    	{  8 },
    	{  9 },
    	{  7 },						//5
    	{  5,	6 },
    	{  5 },
    	{  8, 9 },
    	{  1 },
    	{  2 },	//10
    	{  1, 1 },
    	{  1 },
    	{  5 },
    	{  4 },
    	{  8 },										//15
    	{  1 },
    	{  0, 2 },	//17
    	{  5 },
    	{  6 },
    	{  4 },									//20
    	};
    
    
    /**
     * after answering comment
     */
protected static String[][] after_answer_comment =  {
	{"!?", "oh..how did you know?", "ah..I am not thankful that you know it"},
	{"Be more attentive to you sister..", "how can you not know that?", "I am disappointed to you, brother.."},
	{"Per..pervert!!", "you only love breasts!!"},
	{"...", "......", ".........", "Yo..you don't have a girlfriend because you only watch something like that!!", "If you are that curious then I.. I don't know, you fool!!"},
	{"Good thing..", "I knew you would forgive me", "Don't look at those dirty girls from now.."},
	{"As expected..", "You must not look at those!", "Women there won't meet you", "I am the only woman who could meet you, am I not?"},
	{"...", "......", ".........", "I wanted to receive attention..", "Don't be angry.."},
	{"Good thing..", "I knew you would forgive me", "Don't look at those dirty girls from now.."},
	{"As expected..", "You must not look at those!", "Women there won't meet you", "I am the only woman who could meet you, am I not?"},
	{"Really?", "why not..", "you look fine...", "It..it is not because I want to be your girlfriend"},
	{"Is she prettier than me?", "Is she kinder than me?", "Do you think she will be your girlfriend?", "Then, tell me where she lives.", "I think I have something to do"},
	{"Is she pretty?", "Is she kinder than me?", "Where does she live?", "Show me her picture. I have to know her face.", "I am the only one who could have you.."},
	{"Of course not..", "beautiful sister is here for you", "how can you have girlfriend~", "Right, brother?"},
	{"Is she prettier than me?", "Is she kinder than me?", "Do you think she will be your girlfriend?", "Then, tell me where she lives.", "I think I have something to do"},	//13	
	{"Is she pretty?", "Is she kinder than me?", "Where does she live?", "Show me her picture. I have to know her face.", "I am the only one who could have you.."},
	{"How can you say that there's none!?", "you have other girl, right?", "where does she live?", "Did you say no?", "How can you say none if it's no?", "Brother. I think you are not normal.", "I will help you come to yourself."},
	{"How can you say that there's none!?", "you have other girl, right?", "where does she live?", "Did you say no?", "How can you say none if it's no?", "Brother. I think you are not normal.", "I will help you come to yourself."},
	{"Of course.. It's me, right..?", "you were loving me too, right?", "What? no?", "don't act like it's nothing after all those times..", "you will slowly fall asleep..", "now, I could be with you forever.", "call me when you wake up"},
	{"you didn't like it?", "then, I should teach her a lesson...", "who asked you to watch it together?", "how does she look?", "I should cut her legs off so that she can't walk around outside"},
	{"O..Okay!", "dress up well..", "I will be waiting♥"},	
	{"It..it is not that I want to watch with you", "It is just that I saw you", "Co..come here quickly", "I..I heard it is quite erotic♥"},	
};

/**
 * Value j in row i goes with line j of after_answer_comment row i. Values run 0 to 10. The
 * trailing commas in rows 17 and 18 add no element, so those rows hold 7 and 5 values. Rows 15 and
 * 16 carry the same sequence. Rows 4 and 7, 5 and 8, 10 and 13, and 11 and 14 also repeat their
 * values, matching the repeated comment rows.
 */
protected static int[][] after_answer_face = {
    	{0, 3, 4},	//0
    	{9, 9, 6},
    	{9, 1},
    	{4, 6, 5, 8, 8},
    	{1, 3, 5},
    	{4, 9, 9, 2},	
    	{7, 7, 7, 6, 7},
    	{1, 3, 5},
    	{4, 9, 9, 2},
    	{2, 3, 4, 3},
    	{6, 2, 6, 2, 5},	//10
    	{6, 2, 6, 2, 7},
    	{1, 3, 4, 3},
    	{6, 2, 6, 2, 5},
    	{6, 2, 6, 2, 7},	
    	{3, 5, 0, 1, 5, 8, 0},								//15
    	{3, 5, 0, 1, 5, 8, 0},
    	{2, 1, 9, 6, 5, 5, 3,},
    	{7, 6, 5, 2, 5,},
		{3, 1, 10},
		{3, 4, 9, 10}			//20
    	};    

/**
 * wait time comment
*/
protected static String[] wait_time_comment = {
	"Where have you gone!!",
	"Come here quickly, won't you?",
	"Where did you go after leaving me alone...",
	"Don't make me wait anymore",
	"come back if you want to live",
	};

/**
 * Five values for the five wait_time_comment strings, indexed by the same position. Each value
 * here equals its own index, so wait_time_face[i] == i. Adding a sixth comment needs a sixth
 * value, or reading its face throws ArrayIndexOutOfBoundsException.
 */
protected static int[] wait_time_face = {0, 1, 2, 3, 4};	//face number corresponds to the comment

/**
 * after answer dialog
 */
protected static String[][] after_answer_dialog = {
	{"오... 나름 관심 있게 봤네?", "그러니까 여자친구가 없는거야..", "에로 오빠 죽어!"},	//0
	{"오..오빠를 위해서 그랬단 말야..", "앞으로 오빠는 나만 봐야해..", "역시 오빠도 나 뿐인거지?"},		//1
	{"그..그래? (다행이다..!)","",""}	//2
};


}
