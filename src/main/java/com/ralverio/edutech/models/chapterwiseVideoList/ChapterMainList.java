/*
 * Holds one list of ChapterNotesList entries that Gson reads from whichever of the keys notes,
 * question_papers or DATA a response uses, so responses with different top-level keys share this
 * wrapper.
 */
package com.ralverio.edutech.models.chapterwiseVideoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterMainList implements Serializable
{

    /**
     * Starts empty, so a response that carries none of the three keys yields an empty list rather
     * than null.
     */
    @SerializedName(value = "notes", alternate = {"question_papers", "DATA"})
    @Expose
    private ArrayList<ChapterNotesList> chapterNotesMain = new ArrayList<>();

    public ArrayList<ChapterNotesList> getChapterNotesMain() {
        return chapterNotesMain;
    }

    public void setChapterNotesMain(ArrayList<ChapterNotesList> chapterNotesMain) {
        this.chapterNotesMain = chapterNotesMain;
    }
}
