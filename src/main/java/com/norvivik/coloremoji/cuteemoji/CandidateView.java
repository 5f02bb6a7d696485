/*
 * Horizontal suggestion strip for SoftKeyboard. setSuggestions copies a word list and runs an
 * onDraw pass with no canvas to lay out item offsets, widths and contentWidth, and each real draw
 * repeats that layout while painting. Drags go to CandidateGestureListener, which scrolls the
 * strip and sets scrolling. A tap release maps x plus scroll to an item and passes its index to
 * the service's pickSuggestion.
 */
package com.norvivik.coloremoji.cuteemoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {
	/**
	 * Shared placeholder set by clear, so onDraw lays out nothing until real suggestions arrive.
	 */
	private static final List emptyList=new ArrayList();
	private SoftKeyboard service;
	private List suggestions;
	private int selectedIndex;
	/**
	 * Last touch x in view coordinates; -1 means none.
	 */
	private int touchX=-1;
	private Drawable selector;
	/**
	 * One slot per suggestion index, filled by each onDraw pass and read by the release hit test;
	 * there are 32 slots.
	 */
	private int[] itemWidths=new int[32];
	private int[] itemOffsets=new int[32];
	private int verticalPadding;
	private Paint paint;
	private boolean highlightFirst;
	private GestureDetector gestureDetector;
	private Rect padding;
	
	private int colorNormal;
	private int colorRecommended;
	private int colorOther;
	
	/**
	 * Set by the gesture listener on a drag and cleared on ACTION_DOWN; while true, no item is
	 * highlighted or picked on release.
	 */
	boolean scrolling;
	int contentWidth;
	int scrollTarget;
	
	private static final int SCROLL_PIXELS = 20;
	
	public CandidateView(Context context) {
		super(context);
		
		this.selector=context.getResources().getDrawable(android.R.drawable.list_selector_background);	
		// The selector is put into the pressed state once, so every draw of it shows the pressed
		// highlight.
		this.selector.setState(new int[]{android.R.attr.state_enabled,android.R.attr.state_focused,
				android.R.attr.state_window_focused,android.R.attr.state_pressed});
		Resources resources=context.getResources();
		
		setBackgroundColor(resources.getColor(R.color.candidate_background));
		this.colorNormal=resources.getColor(R.color.candidate_normal);
		this.colorRecommended=resources.getColor(R.color.candidate_recommended);
		this.colorOther=resources.getColor(R.color.candidate_other);
		
		this.verticalPadding=resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
		
		this.paint=new Paint();
		this.paint.setColor(this.colorNormal);
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
		this.paint.setStrokeWidth(0);
		
		this.gestureDetector=new GestureDetector(new CandidateGestureListener(this));
		
		setHorizontalFadingEdgeEnabled(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}
	
	private void clearSelection(){
		this.touchX=-1;
		invalidate();
	}
	
	/**
	 * Moves 20 pixels per call toward scrollTarget and invalidates; onDraw calls it again while
	 * scroll and target differ. From 0 toward 50 it goes 20, then 40, then clamps to 50 and
	 * requests layout.
	 */
	private void animateScroll(){
		int scrollX=getScrollX();
		if (scrollTarget>scrollX){
			scrollX+=SCROLL_PIXELS;
			if (scrollX>=scrollTarget){
				scrollX=scrollTarget;
				requestLayout();
			}
		}
		else{
			scrollX-=SCROLL_PIXELS;
			if (scrollX<=scrollTarget){
				scrollX=scrollTarget;
				requestLayout();
			}
		}
		scrollTo(scrollX, getScrollY());
		invalidate();
	}
	
	public void clear(){
		this.suggestions=emptyList;
		this.touchX=-1;
		this.selectedIndex=-1;
		invalidate();
	}
	@SuppressLint("WrongCall")
	public void setSuggestions(List suggestions, boolean highlightInitial, boolean highlightFirst){
		// clear installs the empty list first, so a null argument leaves no suggestions.
		clear();
		if (suggestions!=null){
			this.suggestions=new ArrayList(suggestions);
		}
		this.highlightFirst=highlightFirst;
		scrollTo(0,0);
		scrollTarget=0;
		// Computes item offsets and widths without drawing.
		onDraw(null);
		invalidate();
		requestLayout();
	}
	
	@Override
	public int computeHorizontalScrollRange(){
		return this.contentWidth;
	}
	
	protected void onDraw(Canvas canvas){
		if (canvas!=null){
			super.onDraw(canvas);
		}
		this.contentWidth=0;
		if (this.suggestions!=null){
			if (padding==null){
				padding=new Rect(0,0,0,0);
				if (getBackground()!=null){
					getBackground().getPadding(padding);
				}
			}
			int count=this.suggestions.size();
			int height=getHeight();
			Rect padding=this.padding;
			Paint paint=this.paint;
			int touchX=this.touchX;
			int scrollX=getScrollX();
			boolean scrolling=this.scrolling;
			boolean highlightFirst=this.highlightFirst;
			// Baseline that centers the text vertically: with height 60, text size 20 and ascent
			// -18 it is 20 + 18 = 38.
			int y=(int)(((height-paint.getTextSize())/2.0f)-paint.ascent());
			int x=0;
			for (int i=0;i<count;i++){
				String suggestion=(String)this.suggestions.get(i);
				// Each item is its text width plus 60, and the text is drawn 30 in, leaving 30
				// pixels on each side; a 40-pixel word spans 100.
				int wordWidth=(int)(paint.measureText(suggestion))+60;
				this.itemOffsets[i]=x;
				this.itemWidths[i]=wordWidth;
				paint.setColor(this.colorNormal);
				if (touchX+scrollX>=x && (touchX+scrollX)<(x+wordWidth) && !scrolling){
					if (canvas!=null){
						canvas.translate(x, 0);
						this.selector.setBounds(0,padding.top,wordWidth,height);
						this.selector.draw(canvas);
						canvas.translate(-x,0);
					}
					this.selectedIndex=i;
				}
				if (canvas!=null){
					// The recommended item, drawn bold, is index 0 when highlightFirst is set and
					// index 1 otherwise; a non-recommended index 0 keeps colorNormal, and every
					// other item uses colorOther.
					if ((i==1 && !highlightFirst) || (i==0 && highlightFirst)){
						paint.setFakeBoldText(true);
						paint.setColor(this.colorRecommended);
					}
					else if (i!=0){
						paint.setColor(this.colorOther);
					}
					canvas.drawText(suggestion, x+30, y, paint);
					paint.setColor(this.colorOther);
					canvas.drawLine(x+wordWidth+0.5f, padding.top, x+wordWidth+0.5f, height+1, paint);
					paint.setFakeBoldText(false);
				}
				x+=wordWidth;
			}
			this.contentWidth=x;
			if (scrollTarget!=getScrollX()){
				animateScroll();
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width asks for 50 unless the spec decides otherwise; height is text size plus vertical
		// padding plus the selector's top and bottom padding, e.g. 20 + 10 + 4 + 4 = 38.
		int measuredWidth=resolveSize(50, widthMeasureSpec);
		Rect padding=new Rect();
		this.selector.getPadding(padding);
		int desiredHeight=(int)this.paint.getTextSize()+this.verticalPadding+padding.top+padding.bottom;
		setMeasuredDimension(measuredWidth, resolveSize(desiredHeight, heightMeasureSpec));
	}
	
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (this.gestureDetector.onTouchEvent(motionEvent)){
			return true;
		}
		
		int touchX,touchY,action;
		
		action=motionEvent.getAction();
		touchX=(int)motionEvent.getX();
		touchY=(int)motionEvent.getY();
		this.touchX=touchX;
		
		switch(action){
			case MotionEvent.ACTION_UP:
				
				if (!this.scrolling){
					for (int i=1;i<=this.suggestions.size();i++){
						// Item i-1 covers content x in (offsets[i-1], offsets[i-1]+widths[i-1]].
						if ((this.touchX+getScrollX()<=this.itemOffsets[i-1]+this.itemWidths[i-1]) && (this.touchX+getScrollX()>this.itemOffsets[i-1])){							
							this.selectedIndex=i-1;
							break;
						}
					}
				
					// selectedIndex may come from the loop above or from an onDraw pass that
					// highlighted the touched item; -1 means there is nothing to pick.
					if (this.selectedIndex>=0){
						this.service.pickSuggestion(this.selectedIndex,this.suggestions);
					}
				}
				
				this.selectedIndex=-1;
				clearSelection();
				requestLayout();
				break;
				
			case MotionEvent.ACTION_DOWN:
				this.scrolling=false;	
				invalidate();
				break;
					
			case MotionEvent.ACTION_MOVE:
				// Dragging to or above the view's top edge picks the highlighted item at once,
				// without waiting for release.
				if (touchY<=0 && this.selectedIndex>=0){
					this.service.pickSuggestion(this.selectedIndex,this.suggestions);
					this.selectedIndex=-1;
				}
				invalidate();
				break;
			
		}
		return true;
	}
	
	public void setService(SoftKeyboard service){
		this.service=service;
	}
	
}
