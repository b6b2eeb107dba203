package com.ralverio.edutech.models.chapterwiseVideoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The notes of a get_chapter_videos response, parsed from the whole reply (the videos sit under
 * "DATA"). Keys as in ChapterData's notes list.
 */
public class ChapterNotesList implements Serializable {

    private static final long serialVersionUID = 5532873120880361704L;

    /**
     * Empty when no notes key is present; an explicit JSON null sets null.
     */
    @SerializedName(value = "notes", alternate = {"question_papers", "chapter_notes"})
    @Expose
    private ArrayList<ChapterNotes> chapterNotes = new ArrayList<>();

    public ArrayList<ChapterNotes> getChapterNotes() {
        return chapterNotes;
    }
}
