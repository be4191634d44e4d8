// Stand-in for MagicIndicator: a horizontal strip that holds one title view per page
// (util.ViewpagerUtils fills it and keeps it in step with the ViewPager).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MagicIndicator extends LinearLayout {

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
