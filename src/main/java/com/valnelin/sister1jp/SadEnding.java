package com.valnelin.sister1jp;

import android.os.Bundle;

/**
 * Sad ending screen: HappyEnding's reset, back and "to main" with its own layout.
 */
public class SadEnding extends HappyEnding {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sad_ending);

		findViewById(R.id.btn_gotomain).setOnClickListener(mClickButton);
		setButtonSize(R.id.btn_gotomain);
	}
}
