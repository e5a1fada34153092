package com.velsanex.pinit.utils;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer ticks and finish to a listener set at construction; the listener must be
 * non-null, or the first callback throws.
 */
public class TimeCount extends CountDownTimer {
	private TimeCountListener countListener;
	
	public TimeCount(long millisInFuture, long countDownInterval, TimeCountListener lister) {
		super(millisInFuture, countDownInterval);
        countListener = lister;
	}

	@Override
	public void onFinish() {
        countListener.onFinish();
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
        countListener.onTick(millisUntilFinished);
	}
	
	/**
	 * Both callbacks default to doing nothing, so a subclass overrides only the ones it needs.
	 */
	public static abstract class TimeCountListener {
        public void onTick(long millisUntilFinished){};
        public void onFinish(){};
	}
}
