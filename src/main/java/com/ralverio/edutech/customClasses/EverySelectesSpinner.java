package com.ralverio.edutech.customClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose listener also hears a choice of the item that is already selected.
 */
public class EverySelectesSpinner extends AppCompatSpinner
{
    private AdapterView.OnItemSelectedListener listener;

    public EverySelectesSpinner(Context context)
    {
        super(context);
    }

    public EverySelectesSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener)
    {
        this.listener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position)
    {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }

    @Override
    public void setSelection(int position, boolean animate)
    {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (unchanged && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}
