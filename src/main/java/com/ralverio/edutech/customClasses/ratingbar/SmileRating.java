/*
 * The constructor adds one equal-width TextView per level, each with a click listener that
 * captures its index. A click stores the level through setSelectedSmile, which recolours all
 * children, then tells the listener whether that level was already selected. selected is -1 while
 * none is chosen.
 */
package com.ralverio.edutech.customClasses.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five smileys in a row, from terrible (0) to great (4); one of them is selected at a time.
 */
public class SmileRating extends LinearLayout
{
    /**
     * Both arrays are indexed by level; COLORS[i] is smiley i's background when selected.
     */
    private static final String[] SMILES = {":-((", ":-(", ":-|", ":-)", ":-D"};
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

    public interface OnSmileySelectionListener
    {
        void onSmileySelected(int level, boolean reselected, View smile);
    }

    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SMILES.length; i++)
        {
            final int level = i;
            TextView smile = new TextView(context);
            smile.setText(SMILES[i]);
            smile.setGravity(Gravity.CENTER);
            smile.setPadding(8, 16, 8, 16);
            smile.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Ignores taps while the rating as a whole is disabled.
                    if (!isEnabled())
                        return;
                    // Read before setSelectedSmile overwrites selected: tapping level 2 twice
                    // gives false, then true.
                    boolean reselected = level == selected;
                    setSelectedSmile(level);
                    if (listener != null)
                        listener.onSmileySelected(level, reselected, SmileRating.this);
                }
            });
            // Width 0 with weight 1 gives each smiley a fifth of the row.
            addView(smile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedSmile(-1);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener)
    {
        this.listener = listener;
    }

    /**
     * A level outside 0..4, such as -1, highlights none; this method never calls the listener.
     */
    public void setSelectedSmile(int level)
    {
        selected = level;
        for (int i = 0; i < getChildCount(); i++)
        {
            TextView smile = (TextView) getChildAt(i);
            smile.setBackgroundColor(i == level ? COLORS[i] : Color.TRANSPARENT);
            smile.setTextColor(i == level ? Color.WHITE : Color.DKGRAY);
        }
    }
}
