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

public class PageFlipRenderer extends BasePageRenderer {

		public PageFlipRenderer(Context context, c.b.a.a.a.i helper, Handler handler, int startingPage) {
			super(context, helper, handler, startingPage);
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
			Float textWidth = paint.measureText(text);
			Float textHeight = paint.getTextSize();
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

			// pageBitmap takes its size from the flip instance, not from the width and height
			// passed in.
			c.b.a.a.a.h flipInstance = pageFlip.f();
			pageBitmap = Bitmap.createBitmap((int) (flipInstance.j()), (int) (flipInstance.d()),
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
				pageFlip.f().i();
				return true;
			}

			return false;
		}

		@Override
		public boolean turnPage(int direction) {// 1 for forward
			if (direction == 1) {
				if (pageFlip.b())
					{
					drawCommand = 1;
					return true;
				}

				c.b.a.a.a.k flipState = pageFlip.g();

				if (flipState == c.b.a.a.a.k.END_WITH_BACKWARD) {
					// current page flipped to backward, nothing to do
				} else if (flipState == c.b.a.a.a.k.END_WITH_FORWARD) {// current page is
					// flipped to forward, turn to the next page
					pageFlip.f().h();
					// currentPage advances only when the flip ends forward. END_WITH_BACKWARD
					// leaves it unchanged.
					++currentPage;
				}

				// Command 2 makes updatePage redraw currentPage and call pageFlip.e() instead of
				// pageFlip.d().
				drawCommand = 2;

				return true;
			} else {
				return false;
			}
		}

		@Override
		public void updatePage() {
			pageFlip.c();

			c.b.a.a.a.h flipInstance = pageFlip.f();

			switch (drawCommand) {
				case 1:
				case 0:
					if (pageFlip.g() == c.b.a.a.a.k.FORWARD_FLIP) {
						if (!flipInstance.g()) {
							// A forward flip renders the page after currentPage without changing
							// currentPage.
							renderPageNumber(currentPage + 1);
							flipInstance.b(pageBitmap);
						}
					} else {
						if (!flipInstance.f()) {
							// This is a pre-decrement, so currentPage itself drops by one before
							// that page is rendered.
							renderPageNumber(--currentPage);
							flipInstance.a(pageBitmap);
						}
					}
					pageFlip.d();
					break;
				case 2:
					// render the current page again
					if (!flipInstance.f()) {
						renderPageNumber(currentPage);
						flipInstance.a(pageBitmap);
					}
					pageFlip.e();
					break;
				default:
					break;
			}

			// notify any listeners of update
			Message message = Message.obtain();
			message.what = 1;
			message.arg1 = drawCommand;
			handler.sendMessage(message);
		}

	}
