/*
 * Scroll handler for CandidateView: each drag moves the strip by distanceX, kept at or above 0,
 * and held at the prior position when the view's right edge would pass contentWidth.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CandidateGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final CandidateView candidateView;
	
	CandidateGestureListener(CandidateView view){
		this.candidateView=view;
	}
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY){
		this.candidateView.scrolling=true;
		int scrollX=(int)(this.candidateView.getScrollX()+distanceX);
		if (scrollX<0){
			scrollX=0;
		}
		if ((this.candidateView.getWidth()+scrollX)>this.candidateView.contentWidth){
			scrollX=(int)(scrollX-distanceX);
		}
		// Making the target equal to the new scroll stops onDraw from animating toward an old
		// target.
		this.candidateView.scrollTarget=scrollX;
		this.candidateView.scrollTo(scrollX, this.candidateView.getScrollY());
		this.candidateView.invalidate();
		return true;
	}
}
