/*
 * Holds a LiveData list of VideoData supplied through the constructor, exposed as a final field
 * for observers.
 */
package com.ralverio.edutech.roomPersiDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.List;

public class VideoDataViewModel extends ViewModel {

    public final LiveData<List<VideoData>> books;

    public VideoDataViewModel(LiveData<List<VideoData>> books) {
        this.books = books;
    }
}
