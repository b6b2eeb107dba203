package com.ralverio.edutech.customClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose listener hears every choice, also of the item that is already selected. Only
 * choices (setSelection, which the spinner's popup calls) are reported: the first item that the
 * spinner selects by itself when it lays out a new adapter is not, so a screen does not act (open
 * the image picker, drop the stored branch) just by being shown.
 */
public class EverySelectesSpinner extends AppCompatSpinner
{
    private AdapterView.OnItemSelectedListener listener;
    /**
     * True from a setSelection that changes the item until the layout that reports it.
     */
    private boolean chosen;

    public EverySelectesSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(final AdapterView.OnItemSelectedListener listener)
    {
        this.listener = listener;
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (chosen)
                {
                    chosen = false;
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public void setSelection(int position)
    {
        boolean unchanged = position == getSelectedItemPosition();
        chosen = !unchanged;
        super.setSelection(position);
        if (unchanged && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }

    @Override
    public void setSelection(int position, boolean animate)
    {
        boolean unchanged = position == getSelectedItemPosition();
        chosen = !unchanged;
        super.setSelection(position, animate);
        if (unchanged && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}
