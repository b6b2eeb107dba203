/*
 * Turns list tags handed over by Html into text prefixes: parent records the latest ul or ol seen,
 * and each li gets a bullet or the next number.
 */
package com.ralverio.edutech.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class CustumTagHandler implements Html.TagHandler {

    boolean first = true;
    String parent = null;
    int index = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {

        if(tag.equals("ul"))
            parent = "ul";
        else if(tag.equals("ol")) {
            parent = "ol";
            if(opening)
                index = 1;
        }
        if(tag.equals("li")) {
            if(parent.equals("ul")) {
                // first flips on every li call, which relies on opening and closing calls coming
                // in pairs, so only the opening call appends; an ol of three items yields 1., 2.
                // and 3.
                if(first) {
                    output.append("\n\t\u2022");
                    first= false;
                } else {
                    first = true;
                }
            }
            else {
                if(first) {
                    output.append("\n\t" + index + ". ");
                    first= false;
                    index++;
                } else {
                    first = true;
                }
            }
        }
    }
}
