package com.brarovio.chalisa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eschao.android.widget.pageflip.Page;
import com.eschao.android.widget.pageflip.PageFlip;
import com.eschao.android.widget.pageflip.PageFlipState;

public class PageFlipRenderer extends BasePageRenderer {

		public PageFlipRenderer(Context context, PageFlip pageFlip, Handler handler, int startingPage) {
			super(context, pageFlip, handler, startingPage);
		}

		/**
		 * Draws verse pageNumber stretched to fill the whole canvas, then its "n/52" label. Pages
		 * are 1-based and verseIds is 0-based, so page 1 reads index 0.
		 */
		private void renderPageNumber(int pageNumber) {
			
			final int width = canvas.getWidth();
		    final int height = canvas.getHeight();
			
			// this is where we render the page content into the canvas
			Paint paint = new Paint();  
	                paint.setFilterBitmap(true);// this flag turn on filtering
			try {
				Bitmap currentVerse = BitmapFactory.decodeResource(context.getResources(), CartoonChalisaActivity.verseIds.get(pageNumber - 1));
				Rect dst = new Rect(0, 0, width, height);
				canvas.drawBitmap(currentVerse, null, dst, paint);
				// The verse pixels now live in the canvas bitmap, so the decoded copy is released
				// right away.
				currentVerse.recycle();
			} catch (OutOfMemoryError e) {
				Toast.makeText(MainActivity.instance, "Something went wrong, Please click back and come again !!!", Toast.LENGTH_LONG).show();
			}

			int textSize = dpToPx(18);
			paint.setColor(Color.BLACK);
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			String text = String.valueOf(pageNumber) + "/52";
			// The label's left edge is at width - (textSize + 120), with its baseline textSize
			// above the bottom. For example, with a 54 px text size on a 1080-wide canvas, x =
			// 906.
			canvas.drawText(text, canvas.getWidth() - (paint.getTextSize() + 120), canvas.getHeight() - paint.getTextSize(), paint);
		}

		@Override
		public void onSizeChanged(int width, int height) {
			// regenerating the bitmaps on size changing
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();// dispose the previous bitmap in case we regenerate it
			}
			if (pageBitmap != null) {
				pageBitmap.recycle();
			}

			// pageBitmap takes its size from the engine's first page, not from the width and height
			// passed in.
			Page page = pageFlip.getFirstPage();
			pageBitmap = Bitmap.createBitmap((int) (page.width()), (int) (page.height()),
					Bitmap.Config.ARGB_8888);
			canvas.setBitmap(pageBitmap);
		}

		@Override
		public boolean hasMorePages() {
			// Pages run from 1 to 52, matching the "/52" label.
			return currentPage < 52;
		}

		@Override
		public boolean previousPage() {
			if (currentPage > 1) {
				pageFlip.getFirstPage().setSecondTextureWithFirst();
				return true;
			}

			return false;
		}

		@Override
		public boolean turnPage(int direction) {// 1 for forward
			if (direction == 1) {
				if (pageFlip.animating())
					{
					drawCommand = DRAW_ANIMATING_FRAME;
					return true;
				}

				PageFlipState flipState = pageFlip.getFlipState();

				if (flipState == PageFlipState.END_WITH_BACKWARD) {
					// current page flipped to backward, nothing to do
				} else if (flipState == PageFlipState.END_WITH_FORWARD) {// current page is
					// flipped to forward, turn to the next page
					pageFlip.getFirstPage().setFirstTextureWithSecond();
					// currentPage advances only when the flip ends forward. END_WITH_BACKWARD
					// leaves it unchanged.
					++currentPage;
				}

				// DRAW_FULL_PAGE makes updatePage redraw currentPage and call drawPageFrame() instead
				// of drawFlipFrame().
				drawCommand = DRAW_FULL_PAGE;

				return true;
			} else {
				return false;
			}
		}

		@Override
		public void updatePage() {
			pageFlip.deleteUnusedTextures();

			Page page = pageFlip.getFirstPage();

			switch (drawCommand) {
				case DRAW_ANIMATING_FRAME:
				case DRAW_MOVING_FRAME:
					if (pageFlip.getFlipState() == PageFlipState.FORWARD_FLIP) {
						if (!page.isSecondTextureSet()) {
							// A forward flip renders the page after currentPage without changing
							// currentPage.
							renderPageNumber(currentPage + 1);
							page.setSecondTexture(pageBitmap);
						}
					} else {
						if (!page.isFirstTextureSet()) {
							// This is a pre-decrement, so currentPage itself drops by one before
							// that page is rendered.
							renderPageNumber(--currentPage);
							page.setFirstTexture(pageBitmap);
						}
					}
					pageFlip.drawFlipFrame();
					break;
				case DRAW_FULL_PAGE:
					// render the current page again
					if (!page.isFirstTextureSet()) {
						renderPageNumber(currentPage);
						page.setFirstTexture(pageBitmap);
					}
					pageFlip.drawPageFrame();
					break;
				default:
					break;
			}

			// notify any listeners of update
			Message message = Message.obtain();
			message.what = MSG_ENDED_DRAWING_FRAME;
			message.arg1 = drawCommand;
			handler.sendMessage(message);
		}

	}
