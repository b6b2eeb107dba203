/*
 * Declares the Room queries on the VideoData table: full and per-videoId reads, LiveData versions
 * that re-emit when the table changes, REPLACE inserts, updates of videoDownloadingStatus, and
 * lookups by branch, semester and subject. SQLite table names ignore case, so videoData names the
 * same table.
 */
package com.ralverio.edutech.roomPersiDatabase;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Ignore;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.List;

@Dao
public interface VideoDataDao {

    @Query("SELECT * FROM VideoData")
    List<VideoData> getAll();

    /**
     * With REPLACE, an existing row with the same videoId primary key is replaced by the new one.
     */
    @Insert(onConflict = REPLACE)
    void insertOnlySingleRecord(VideoData videoIndex);

    @Insert(onConflict = REPLACE)
    void insertAll(List<VideoData> videoList);

    @Delete
    void delete(VideoData videoIndex);

    /**
     * videoId is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM videoData where videoId =  :videoId")
    public VideoData findByID(int videoId);

    @Query("SELECT * FROM videoData where videoId =  :videoId")
    public LiveData<List<VideoData>> fetchLiveDataByID(int videoId);

    @Query("SELECT * FROM VideoData")
    public LiveData<List<VideoData>> fetchLiveData();

    @Query("DELETE FROM videoData")
    void videoDataDeleteAll();

    @Query("UPDATE  videoData SET videoDownloadingStatus=:videoDownloadingStatus  WHERE videoId =:videoId")
    public void videoDataUpdateStatus(int videoDownloadingStatus,int videoId);

    /**
     * Excludes rows whose status is 4; the conditional update below leaves such rows unchanged as
     * well.
     */
    @Query("SELECT * FROM videoData where videoDownloadingStatus != 4")
    List<VideoData> getAllWithoutCompleted();

    /**
     * Returns a single object, so when several rows share the status only the first row the query
     * yields is used.
     */
    @Query("SELECT * FROM videoData where videoDownloadingStatus =  :videoDownloadingStatus")
    public VideoData findProgressVideo(int videoDownloadingStatus);

    @Query("SELECT * FROM videoData where videoDownloadingStatus =  :videoDownloadingStatus")
    public LiveData<VideoData> fetchLiveDataByProgress(int videoDownloadingStatus);

    @Query("UPDATE  videoData SET videoDownloadingStatus=:videoDownloadingStatus  WHERE videoId =:videoId  AND videoDownloadingStatus != 4")
    public void videoDataUpdateStatusWithoutCompleted(int videoDownloadingStatus,int videoId);

    /**
     * The new status comes first and the status to match second; for example (0, 2) sets 0 on
     * every row whose status is 2.
     */
    @Query("UPDATE  videoData SET videoDownloadingStatus=:videoDownloadingStatus  WHERE videoDownloadingStatus =:videoStatus")
    public void videoDataUpdateStatusByStatus(int videoDownloadingStatus,int videoStatus);

    /**
     * Counts every row of the VideoData table.
     */
    @Query("SELECT COUNT(*) from videoData")
    int countUsers();

    @Ignore
    @Query("SELECT * FROM videoData   WHERE semister_name =:semister_name AND branch_id=:branch_id GROUP BY subject_name")
    public List<VideoData> getAllSubjectsBySemister(String semister_name,String branch_id);


    @Ignore
    @Query("SELECT * FROM videoData   WHERE branch_id=:branch_id  GROUP BY semister_name")
    public List<VideoData> getAllSemister(String branch_id);

    @Query("SELECT * FROM videoData WHERE subject_name =:subject_name AND branch_id=:branch_id AND semister_name=:semester_name")
    public List<VideoData> getAllVideosSubjects(String subject_name,String branch_id,String semester_name);

}
