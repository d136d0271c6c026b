/*
 * Wraps one of two Android scrollers, chosen once by API level: Scroller below API 9, OverScroller
 * otherwise; callers branch on useLegacyScroller to reach whichever field was created, the other
 * one staying null.
 */
package com.qualaria.nameart.View.customView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(9)
final class ScrollerCompat {
   Scroller legacyScroller;
   OverScroller overScroller;
   boolean useLegacyScroller;

   public ScrollerCompat(TouchImageView touchImageView, Context context) {
      if(Build.VERSION.SDK_INT < 9) {
         this.useLegacyScroller = true;
         this.legacyScroller = new Scroller(context);
      } else {
         this.useLegacyScroller = false;
         this.overScroller = new OverScroller(context);
      }

   }
}
