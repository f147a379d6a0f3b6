package com.MiveTec.Tube.Browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: MainActivity, the launcher, under Robolectric, then prints the
 * texts that the home screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	@Test
	public void main() throws Exception {
		MainActivity home = Screens.start(MainActivity.class);
		Screens.waitFor(1200);
		System.out.println("Home screen:");
		print(home.findViewById(android.R.id.content));
	}
	
	private void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
