/*
 * Stores VideoData rows in one SQLite table through Room and reads them back as plain objects,
 * lists or observable LiveData. The constructor builds one insertion adapter, one deletion adapter
 * and four reusable UPDATE or DELETE statements on the shared RoomDatabase. Write methods borrow
 * these inside a database transaction and hand them back afterwards. Most read methods compile a
 * pooled query, look up forty column indexes by name, then copy every column of each cursor row
 * into a new VideoData through its setters. The three LiveData methods keep their bound query
 * alive and re-run it on the database's query executor whenever the invalidation tracker reports a
 * change to the table. Column positions in the insert statement and the column names used by every
 * read must stay in step with the table schema and with each other.
 */
package com.ralverio.edutech.roomPersiDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the VideoDataDao contract against a single RoomDatabase. Every field is final and
 * assigned once in the constructor, and no method reassigns them. The adapters and shared
 * statements hold compiled SQL that is reused across calls rather than rebuilt each time.
 */
public final class VideoDataDao_Impl implements VideoDataDao {

    /**
     * Database that every method runs against. It opens and closes transactions for the writes,
     * executes cursor queries for the reads, and supplies the query executor and invalidation
     * tracker that the LiveData methods depend on.
     */
    private final RoomDatabase db;


    /**
     * Holds the forty-column INSERT OR REPLACE and the code that fills it from one VideoData. Both
     * insertAll and insertOnlySingleRecord go through this one adapter, so a change to its binding
     * order affects both methods at once.
     */
    private final EntityInsertionAdapter insertionAdapterOfVideoData;

    /**
     * Deletes by videoId alone. Every other field of the VideoData passed to delete is ignored, so
     * an object with a matching id but stale or empty fields still removes the stored row.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapterOfVideoData;

    /**
     * Reusable compiled statement that empties the table. Each acquire must be paired with a
     * release so the next caller can take the same compiled statement.
     */
    private final SharedSQLiteStatement preparedStmtOfVideoDataDeleteAll;

    /**
     * Sets the downloading status of the rows that match one videoId. The status is bound first
     * and the id second, following the placeholder order in its SQL.
     */
    private final SharedSQLiteStatement preparedStmtOfVideoDataUpdateStatus;

    /**
     * Same update as preparedStmtOfVideoDataUpdateStatus, but its SQL adds a guard so that rows
     * whose status is already 4 keep that value.
     */
    private final SharedSQLiteStatement preparedStmtOfVideoDataUpdateStatusWithoutCompleted;

    /**
     * Bulk update that moves every row from one status value to another in a single statement,
     * regardless of videoId.
     */
    private final SharedSQLiteStatement preparedStmtOfVideoDataUpdateStatusByStatus;


    /**
     * Receives the database and prepares all write helpers up front. Each helper only supplies its
     * SQL text through createQuery here. The statement is compiled when it is first acquired, so
     * constructing this DAO runs no SQL.
     */
    public VideoDataDao_Impl(RoomDatabase __db) {
        this.db = __db;

        // Insertion adapter. createQuery supplies the SQL and bind fills its forty placeholders
        // from one VideoData. The adapter's insert methods call bind once for each entity they
        // write, and they reuse the same compiled statement for every entity.
        this.insertionAdapterOfVideoData = new EntityInsertionAdapter<VideoData>(__db) {
            public String createQuery() {
                // OR REPLACE means that when the new values collide with an existing row on a
                // uniqueness constraint, SQLite deletes that row and writes the new one instead of
                // failing. Inserting a record whose key is already stored therefore overwrites the
                // old copy. The column list fixes placeholder positions 1 to 40, which bind below
                // fills in the same order.
                return "INSERT OR REPLACE INTO `VideoData`(`primaryKeyId`,`videoId`,`isFavourite`,`isExpried`,`videoName`,`videoTime`,`videoSize`,`video_quality`,`question_count`,`comment`,`alreadyDownload`,`paidVideo`,`videoDownloadingStatus`,`my_rating`,`videoPaidOrFree`,`topicName`,`subject_name`,`topicId`,`chapter_id`,`university_id`,`university_name`,`chapter_name`,`subject_id`,`education_id`,`education_name`,`branch_id`,`branch_name`,`semister_id`,`semister_name`,`videoImageUrl`,`videoVideoUrl`,`video_download_url`,`student_video_note`,`video_description`,`avg_rating`,`view_count`,`videoLocalStorageUrl`,`progress`,`currentFileSize`,`totalFileSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            // Binds by position, never by name. The index passed to each bind call must equal the
            // column's place in the INSERT list above. Numeric fields go through bindLong. Text
            // fields go through bindString, or through bindNull when they are absent.
            public void bind(SupportSQLiteStatement stmt, VideoData value) {
                // Positions 1 to 4 are numeric and are bound without a null check. primaryKeyId,
                // videoId and isFavourite are written as their integer values.
                stmt.bindLong(1, value.getPrimaryKeyId());
                stmt.bindLong(2, value.getVideoId());
                stmt.bindLong(3, value.getIsFavourite());
                // SQLite has no boolean type, so isExpried is stored as 1 for true and 0 for
                // false. The readers below turn it back into a boolean with != 0.
                stmt.bindLong(4, value.isExpried() ? 1 : 0);

                // Each text column is bound as SQL NULL when its getter returns null, because
                // Android's bindString rejects a null value. The same null check repeats for every
                // text column down to position 37.
                if (value.getVideoName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideoName());
                }

                if (value.getVideoTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVideoTime());
                }

                if (value.getVideoSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVideoSize());
                }

                if (value.getVideo_quality() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVideo_quality());
                }

                if (value.getQuestion_count() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getQuestion_count());
                }

                if (value.getComment() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getComment());
                }

                if (value.getAlreadyDownload() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAlreadyDownload());
                }
                // Positions 12 to 14 are numeric fields bound directly as longs, with no null
                // handling, between the text columns at 11 and 15.
                stmt.bindLong(12, value.getPaidVideo());
                stmt.bindLong(13, value.getVideoDownloadingStatus());
                stmt.bindLong(14, value.getMy_rating());

                if (value.getVideoPaidOrFree() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoPaidOrFree());
                }

                if (value.getTopicName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTopicName());
                }

                if (value.getSubject_name() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSubject_name());
                }

                if (value.getTopicId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTopicId());
                }

                if (value.getChapter_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getChapter_id());
                }

                if (value.getUniversity_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUniversity_id());
                }

                if (value.getUniversity_name() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUniversity_name());
                }

                if (value.getChapter_name() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getChapter_name());
                }

                if (value.getSubject_id() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSubject_id());
                }

                if (value.getEducation_id() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getEducation_id());
                }

                if (value.getEducation_name() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getEducation_name());
                }

                if (value.getBranch_id() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBranch_id());
                }

                if (value.getBranch_name() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBranch_name());
                }

                if (value.getSemister_id() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSemister_id());
                }

                if (value.getSemister_name() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSemister_name());
                }

                if (value.getVideoImageUrl() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getVideoImageUrl());
                }

                if (value.getVideoVideoUrl() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getVideoVideoUrl());
                }

                if (value.getVideo_download_url() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getVideo_download_url());
                }

                if (value.getStudent_video_note() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getStudent_video_note());
                }

                if (value.getVideo_description() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getVideo_description());
                }
                // avg_rating and view_count are bound through bindLong, so both are stored as
                // SQLite integers. The readers take them back with getInt.
                stmt.bindLong(35, value.getAvg_rating());
                stmt.bindLong(36, value.getView_count());

                if (value.getVideoLocalStorageUrl() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getVideoLocalStorageUrl());
                }
                // The last three positions are progress, currentFileSize and totalFileSize, which
                // close out the forty placeholders. Adding a column means extending the INSERT
                // column list, the placeholder list, this bind sequence and the column lookups in
                // every reader, all together.
                stmt.bindLong(38, value.getProgress());
                stmt.bindLong(39, value.getCurrentFileSize());
                stmt.bindLong(40, value.getTotalFileSize());
            }
        };

        // Deletion adapter. Its handle method binds one entity and runs the DELETE. Only the
        // videoId value of that entity is consulted.
        this.deletionAdapterOfVideoData = new EntityDeletionOrUpdateAdapter<VideoData>(__db) {
            public String createQuery() {
                // The WHERE clause filters on videoId, so if several rows share a videoId, every
                // one of them is removed, not just the first.
                return "DELETE FROM `VideoData` WHERE `videoId` = ?";
            }


            public void bind(SupportSQLiteStatement stmt, VideoData value) {
                // The only placeholder is the videoId. A VideoData whose id matches no row deletes
                // nothing and raises no error.
                stmt.bindLong(1, value.getVideoId());
            }
        };

        // Clears the table. The query has no WHERE clause, so every row is removed. SQLite matches
        // table names without regard to case, so videoData here and VideoData in the INSERT refer
        // to the same table.
        this.preparedStmtOfVideoDataDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM videoData";
                return _query;
            }
        };

        // Placeholder 1 is the new status and placeholder 2 is the videoId. videoDataUpdateStatus
        // binds them in that order.
        this.preparedStmtOfVideoDataUpdateStatus = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE  videoData SET videoDownloadingStatus=?  WHERE videoId =?";
                return _query;
            }
        };

        // Conditional status update used by videoDataUpdateStatusWithoutCompleted. It binds the
        // same two values in the same order as the plain update above.
        this.preparedStmtOfVideoDataUpdateStatusWithoutCompleted = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The extra condition leaves alone any row whose current status is 4. For example,
                // a row at status 4 called with status 2 stays at 4, while a row at status 1
                // called with status 2 becomes 2.
                final String _query = "UPDATE  videoData SET videoDownloadingStatus=?  WHERE videoId =?  AND videoDownloadingStatus!= 4";
                return _query;
            }
        };

        // Status-to-status bulk update used by videoDataUpdateStatusByStatus. It has no videoId
        // filter.
        this.preparedStmtOfVideoDataUpdateStatusByStatus = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Placeholder 1 is the new status and placeholder 2 is the status to match. For
                // example, binding 0 and then 1 rewrites every row currently at 1 to 0, whatever
                // its videoId.
                final String _query = "UPDATE  videoData SET videoDownloadingStatus=?  WHERE videoDownloadingStatus =?";
                return _query;
            }
        };
    }


    /**
     * Writes all the given rows in one transaction. Either every row is committed or, if any
     * insert throws, none of them is. An empty list commits an empty transaction and changes
     * nothing.
     */
    public void insertAll(final List<VideoData> videoData) {
        // beginTransaction is paired with endTransaction in the finally block. If insert throws
        // before setTransactionSuccessful is reached, endTransaction rolls back every row already
        // written in this call, and the exception reaches the caller.
        this.db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, binds and executes it once for each
            // element in list order, and then releases the statement. A later element that
            // collides with an earlier one replaces it because of OR REPLACE.
            this.insertionAdapterOfVideoData.insert(videoData);
            // Marks the transaction for commit. It must be the last step inside try, so that no
            // work after it could fail while the transaction is already flagged as successful.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs on both the success path and the failure path, so the transaction is never left
            // open holding the database lock against other connections.
            this.db.endTransaction();
        }
    }

    /**
     * Single-row form of insertAll, using the same OR REPLACE statement. It runs in its own
     * transaction so the write commits or rolls back as one unit.
     */
    public void insertOnlySingleRecord(final VideoData videoData) {
        this.db.beginTransaction();
        try {
            // Binds the forty fields of this one object and executes the insert. A stored row with
            // the same key is replaced rather than duplicated.
            this.insertionAdapterOfVideoData.insert(videoData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }


    /**
     * Removes the stored rows whose videoId matches the given object, inside a transaction. A
     * missing id is not an error, and the call simply changes nothing.
     */
    public void delete(final VideoData videoData) {
        this.db.beginTransaction();
        try {
            // handle binds the videoId and executes the DELETE. It returns the number of affected
            // rows, which is dropped here because delete returns void.
            this.deletionAdapterOfVideoData.handle(videoData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Empties the table inside a transaction. The statement is acquired before beginTransaction
     * and released after endTransaction, so it is held for the whole transaction and returned even
     * when the delete throws.
     */
    public void videoDataDeleteAll() {
        // Takes the shared compiled DELETE. This statement object is reused across calls rather
        // than recompiled each time.
        final SupportSQLiteStatement _stmt = this.preparedStmtOfVideoDataDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method does not
            // pass on to its caller.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Returning the statement after the transaction ends lets the next call to
            // videoDataDeleteAll reuse it. Skipping this release would force the next call to
            // compile a fresh statement.
            this.preparedStmtOfVideoDataDeleteAll.release(_stmt);
        }
    }


    /**
     * Sets videoDownloadingStatus on the rows whose videoId matches. If none match, nothing
     * changes and no error is raised. For example, the arguments (3, 57) set the status of video
     * 57 to 3.
     */
    public void videoDataUpdateStatus(final int videoDownloadingStatus, final int videoId) {
        final SupportSQLiteStatement _stmt = this.preparedStmtOfVideoDataUpdateStatus.acquire();
        this.db.beginTransaction();
        try {
            // Both ints are widened to long for binding. The order must follow the SQL, status
            // first and id second, because both are plain integers and a swap would go unnoticed
            // by the database.
            _stmt.bindLong(1, (long) videoDownloadingStatus);
            _stmt.bindLong(2, (long) videoId);
            // Executes the UPDATE on the bound values. The bindings stay on the shared statement
            // until the next caller rebinds them.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is not handed to another caller
            // while this transaction is still open.
            this.db.endTransaction();
            this.preparedStmtOfVideoDataUpdateStatus.release(_stmt);
        }
    }

    /**
     * Same flow as videoDataUpdateStatus, but the SQL skips rows already at status 4. Calling this
     * with any status therefore never moves a row off 4. For a row at status 1, the call with (2,
     * id) sets it to 2.
     */
    public void videoDataUpdateStatusWithoutCompleted(final int videoDownloadingStatus, final int videoId) {
        final SupportSQLiteStatement _stmt = this.preparedStmtOfVideoDataUpdateStatusWithoutCompleted.acquire();
        this.db.beginTransaction();
        try {
            // Binds the new status to placeholder 1 and the videoId to placeholder 2. The guard on
            // status 4 needs no argument because the value is fixed in the SQL.
            _stmt.bindLong(1, (long) videoDownloadingStatus);
            _stmt.bindLong(2, (long) videoId);
            // Executes the guarded update. A row already at 4 counts as unmatched, so for that row
            // the statement behaves as if the id did not exist.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfVideoDataUpdateStatusWithoutCompleted.release(_stmt);
        }
    }

    /**
     * Rewrites the status of every row that currently holds previousStatus, using one UPDATE
     * inside a transaction. Passing equal values rewrites the matching rows with the same value,
     * so the stored data stays as it was.
     */
    public void videoDataUpdateStatusByStatus(final int newStatus, final int previousStatus) {
        final SupportSQLiteStatement _stmt = this.preparedStmtOfVideoDataUpdateStatusByStatus.acquire();
        this.db.beginTransaction();
        try {
            // newStatus goes to the SET placeholder and previousStatus to the WHERE placeholder.
            // Swapping them would move rows in the opposite direction, from newStatus to
            // previousStatus.
            _stmt.bindLong(1, (long) newStatus);
            _stmt.bindLong(2, (long) previousStatus);
            // Every matching row is updated in this one statement, so a concurrent reader sees
            // either none or all of the rows changed once the transaction commits.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Releases the statement in finally, after the transaction ends, so a failed update
            // does not keep the statement checked out.
            this.preparedStmtOfVideoDataUpdateStatusByStatus.release(_stmt);
        }
    }


    /**
     * Loads every row as a list of fully populated VideoData objects. The query has no ORDER BY,
     * so the rows come back in whatever order SQLite returns them. An empty table gives an empty
     * list, never null.
     */
    public List<VideoData> getAll() {
        final String _sql = "SELECT * FROM videoData";
        // Acquires a pooled query object with zero bound arguments. It must be released in finally
        // so the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs synchronously on the calling thread and returns a cursor over all rows. The whole
        // result is copied into memory below, not streamed.
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Column indexes are resolved by name once, before the loop, and each row is then read
            // by index. getColumnIndexOrThrow throws IllegalArgumentException when a column is
            // absent, so a schema mismatch fails before any row is copied.
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            // The list capacity is set from the row count, so the list does not need to grow while
            // it is filled.
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row once and
            // returns false at the end. An empty cursor skips the loop and the list stays empty.
            while (_cursor.moveToNext()) {
                final VideoData _item;
                // A new VideoData is created for each row, so the returned objects share no state
                // with one another or with the database.
                _item = new VideoData();
                _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                // Any nonzero stored value reads back as true and 0 reads back as false, mirroring
                // the 1 or 0 written by the insertion adapter.
                _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                // getString returns null for a NULL column, so a text field that was null when it
                // was inserted comes back as null rather than an empty string.
                _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                _result.add(_item);
            }
            // The list is fully built before the cursor closes, so callers can use it freely after
            // the method returns.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both steps run even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getAll, but only rows whose status is not 4 are returned. An empty result
     * gives an empty list.
     */
    public List<VideoData> getAllWithoutCompleted() {
        // Rows with videoDownloadingStatus equal to 4 are dropped by the SQL. A row whose status
        // were NULL would also be dropped, because NULL != 4 is not true in SQL. The insertion
        // adapter always binds a number for this column.
        final String _sql = "SELECT * FROM videoData where videoDownloadingStatus!= 4";
        // Zero arguments are bound because the value 4 is written into the SQL rather than passed
        // as a parameter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            // These lookups mirror getAll exactly. Renaming a column means changing the same
            // string in every reader of this class.
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            // The capacity comes from the filtered row count, which can be smaller than the table
            // size.
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            // Each remaining row becomes one VideoData. The status field that is read back is
            // never 4 here.
            while (_cursor.moveToNext()) {
                final VideoData _item;
                _item = new VideoData();
                _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                // The stored 1 or 0 is converted back to a boolean the same way as in the other
                // readers.
                _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                _result.add(_item);
            }
            // The caller receives the populated list. The cursor is closed in finally right after
            // this return value is computed.
            return _result;
        } finally {
            // The same cleanup order as getAll: close the cursor first, then return the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns a LiveData over the whole table. It is computed on the database's query executor
     * when it becomes active and again after each invalidation of the VideoData table. The query
     * is built once here and reused for every recompute.
     */
    public LiveData<List<VideoData>> fetchLiveData() {
        final String _sql = "SELECT * FROM VideoData";
        // The pooled query is not released in a finally block here, because the LiveData keeps
        // using it. It is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on the given executor and posts each result to the
        // LiveData that getLiveData returns. The caller therefore never blocks on the query.
        return new ComputableLiveData<List<VideoData>>(this.db.getQueryExecutor()) {
            // The observer is created lazily on the first compute and kept in this field. Because
            // the tracker holds it only weakly, this field is what keeps the observer alive for as
            // long as the ComputableLiveData object lives.
            private InvalidationTracker.Observer _observer;


            // Runs off the calling thread on the query executor. It registers the table observer
            // once and then re-runs the SELECT each time it is called.
            protected List<VideoData> compute() {
                // The null check makes registration happen only once, on the first compute. Later
                // recomputes skip straight to the query.
                if (this._observer == null) {
                    // Watches the table named VideoData. The tracker calls onInvalidated after a
                    // committed write touches that table, including inserts, deletes and updates
                    // made through this DAO.
                    this._observer = new InvalidationTracker.Observer("VideoData") {
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // invalidate marks the current value stale and schedules compute
                            // again. Observers therefore receive a fresh list after each change.
                            invalidate();
                        }
                    };
                    // addWeakObserver does not keep the observer reachable on its own. Once this
                    // ComputableLiveData is garbage-collected, the tracker loses the observer with
                    // it.
                    VideoDataDao_Impl.this.db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                // Reuses the same query object on every recompute. Each run opens its own cursor
                // and closes it in finally.
                final Cursor _cursor = VideoDataDao_Impl.this.db.query(_statement);
                try {
                    // Indexes are looked up again on each recompute because every recompute opens
                    // a fresh cursor.
                    final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
                    final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
                    final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
                    final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
                    final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
                    final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
                    final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
                    final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
                    final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
                    final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
                    final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
                    final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
                    final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
                    final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                    final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
                    final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                    final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
                    final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
                    final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                    final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                    final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
                    final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
                    final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
                    final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
                    final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
                    final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
                    final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
                    final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
                    final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
                    final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
                    final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
                    final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
                    final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
                    final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    // A new list is built on each compute, so lists already handed to observers
                    // are not modified by later changes.
                    final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
                    // Each row is copied into its own VideoData. An empty table produces an empty
                    // list, not null.
                    while (_cursor.moveToNext()) {
                        final VideoData _item;
                        _item = new VideoData();
                        _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                        _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                        // Nonzero becomes true, as in the synchronous readers.
                        _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                        _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                        _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                        _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                        _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                        _item.setComment(_cursor.getString(_cursorIndexOfComment));
                        _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                        _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                        _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                        _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                        _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                        _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                        _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                        _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                        _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                        _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                        _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                        _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                        _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                        _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                        _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                        _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                        _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                        _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                        _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                        _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                        _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                        _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                        _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                        _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                        _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                        _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                        _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                        _result.add(_item);
                    }
                    // This list becomes the LiveData's new value once ComputableLiveData posts it.
                    return _result;
                } finally {
                    // Only the cursor is closed here. Releasing the query now would leave the next
                    // recompute without its statement.
                    _cursor.close();
                }
            }


            // Returns the pooled query once the garbage collector finalizes this object, so the
            // query outlives every compute call.
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Observable lookup by videoId that emits a list rather than one object, so every row sharing
     * the id is included. An id with no row yields an empty list, not null.
     */
    public LiveData<List<VideoData>> fetchLiveDataByID(final int videoID) {
        final String _sql = "SELECT * FROM videoData where videoId =  ?";
        // One placeholder, sized in the acquire call to match the single question mark in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, and every recompute reuses this binding. The id cannot change
        // for the life of this LiveData, so a different id needs a new call.
        _statement.bindLong(_argIndex, (long) videoID);
        // Runs on the same query executor as fetchLiveData. Results are delivered asynchronously
        // through the returned LiveData.
        return new ComputableLiveData<List<VideoData>>(this.db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;


            protected List<VideoData> compute() {
                // The observer is created and registered on the first compute only, and kept alive
                // by the field above.
                if (this._observer == null) {
                    // Listens on the table name videoData, so any committed write to the table
                    // triggers a recompute, even writes to rows with other ids.
                    this._observer = new InvalidationTracker.Observer("videoData") {
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Schedules a fresh compute. The result may be identical when the
                            // write touched a different videoId.
                            invalidate();
                        }
                    };
                    VideoDataDao_Impl.this.db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                // Executes the bound lookup. A fresh cursor is opened for each recompute and
                // closed in finally.
                final Cursor _cursor = VideoDataDao_Impl.this.db.query(_statement);
                try {
                    final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
                    final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
                    final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
                    final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
                    final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
                    final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
                    final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
                    final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
                    final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
                    final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
                    final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
                    final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
                    final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
                    final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                    final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
                    final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                    final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
                    final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
                    final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                    final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                    final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
                    final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
                    final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
                    final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
                    final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
                    final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
                    final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
                    final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
                    final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
                    final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
                    final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
                    final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
                    final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
                    final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    // The list size equals the number of rows with this videoId, which is 0 when
                    // the id is not stored.
                    final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
                    // Every matching row is mapped, so rows that share an id all appear in the
                    // emitted list.
                    while (_cursor.moveToNext()) {
                        final VideoData _item;
                        _item = new VideoData();
                        _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                        _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                        _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                        _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                        _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                        _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                        _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                        _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                        _item.setComment(_cursor.getString(_cursorIndexOfComment));
                        _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                        _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                        _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                        _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                        _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                        _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                        _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                        _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                        _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                        _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                        _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                        _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                        _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                        _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                        _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                        _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                        _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                        _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                        _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                        _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                        _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                        _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                        _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                        _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                        _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                        _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                        _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                        _result.add(_item);
                    }
                    // This list is posted as the LiveData's new value.
                    return _result;
                } finally {
                    // The query object stays open for later recomputes. Only the cursor is
                    // released here.
                    _cursor.close();
                }
            }


            // The single-argument query is returned to the pool only when this object is
            // finalized.
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Observable single row for a given status. It emits the first row SQLite returns with that
     * status, or null when no row has it. When several rows match, only one is emitted, and the
     * SQL has no ORDER BY to decide which.
     */
    public LiveData<VideoData> fetchLiveDataByProgress(final int videoDownloadingStatus) {
        // Filters on videoDownloadingStatus, and the value is bound below. A status held by
        // several rows matches all of them, but only the first one is used.
        final String _sql = "SELECT * FROM videoData where videoDownloadingStatus =  ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The status is bound once. Every recompute looks for the same status value.
        _statement.bindLong(_argIndex, (long) videoDownloadingStatus);
        return new ComputableLiveData<VideoData>(this.db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;


            // Returns a single object, or null, instead of a list. The invalidation wiring is the
            // same as in the list-returning LiveData methods.
            protected VideoData compute() {
                if (this._observer == null) {
                    // Any committed write to videoData triggers a recompute, which can switch the
                    // emitted row to another one with the same status.
                    this._observer = new InvalidationTracker.Observer("videoData") {
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    VideoDataDao_Impl.this.db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                // A fresh cursor is opened for each recompute, and the bound query object is kept
                // between runs.
                final Cursor _cursor = VideoDataDao_Impl.this.db.query(_statement);
                try {
                    final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
                    final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
                    final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
                    final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
                    final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
                    final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
                    final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
                    final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
                    final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
                    final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
                    final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
                    final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
                    final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
                    final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
                    final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
                    final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                    final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
                    final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                    final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
                    final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
                    final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                    final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                    final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
                    final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
                    final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
                    final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
                    final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
                    final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
                    final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
                    final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
                    final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
                    final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
                    final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
                    final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
                    final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
                    final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    // The result is declared final and assigned on both branches below, so it is
                    // always either a mapped object or null.
                    final VideoData _result;
                    // moveToFirst reports whether any row exists. If one does, only that first row
                    // is copied and the rest of the cursor is ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new VideoData();
                        _result.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                        _result.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                        _result.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                        // The 1 or 0 stored for isExpried becomes true or false.
                        _result.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                        _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                        _result.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                        _result.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                        _result.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                        _result.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                        _result.setComment(_cursor.getString(_cursorIndexOfComment));
                        _result.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                        _result.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                        _result.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                        _result.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                        _result.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                        _result.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                        _result.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                        _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                        _result.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                        _result.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                        _result.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                        _result.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                        _result.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                        _result.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                        _result.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                        _result.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                        _result.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                        _result.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                        _result.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                        _result.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                        _result.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                        _result.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                        _result.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                        _result.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                        _result.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                        _result.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                        _result.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                        _result.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                        _result.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                    } else {
                        // When no row has that status, the LiveData delivers null, and observers
                        // must handle that value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor but keeps the query for the next recompute.
                    _cursor.close();
                }
            }


            // The status query returns to the pool only on finalization.
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Synchronous lookup by videoId that returns the first matching row or null. It runs on the
     * calling thread and releases the pooled query after the cursor is closed.
     */
    public VideoData findByID(final int videoId) {
        final String _sql = "SELECT * FROM videoData where videoId =  ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is widened to long for binding and compared with the integer videoId column.
        _statement.bindLong(_argIndex, (long) videoId);
        // Blocks until SQLite returns the matching rows. When several rows share the id, the
        // others are read past but not mapped.
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            final VideoData _result;
            // Only the first row is mapped. A missing id skips this block and results in null.
            if (_cursor.moveToFirst()) {
                _result = new VideoData();
                _result.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _result.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _result.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                _result.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _result.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _result.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _result.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _result.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _result.setComment(_cursor.getString(_cursorIndexOfComment));
                _result.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _result.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _result.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _result.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _result.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _result.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _result.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _result.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _result.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _result.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _result.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _result.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _result.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _result.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _result.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _result.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _result.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _result.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _result.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _result.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _result.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _result.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _result.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _result.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _result.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _result.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _result.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
            } else {
                // A null result means no stored row has this videoId, so callers must check for
                // null before using it.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and then releases the query, on both the normal and the exception
            // path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Synchronous form of fetchLiveDataByProgress. It returns one row with the given status, or
     * null. With several matches, which row comes back is up to SQLite because no ORDER BY is
     * given.
     */
    public VideoData findProgressVideo(final int videoDownloadingStatus) {
        // The same filter as the LiveData variant. Each call compiles and binds a fresh pooled
        // query instead of keeping one.
        final String _sql = "SELECT * FROM videoData where videoDownloadingStatus =  ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the requested status. For example, 2 returns some row currently at status 2, if
        // there is one.
        _statement.bindLong(_argIndex, (long) videoDownloadingStatus);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            final VideoData _result;
            // Copies only the first matching row. The remaining matches are not read.
            if (_cursor.moveToFirst()) {
                _result = new VideoData();
                _result.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _result.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _result.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                _result.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _result.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _result.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _result.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _result.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _result.setComment(_cursor.getString(_cursorIndexOfComment));
                _result.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _result.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _result.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _result.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _result.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _result.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _result.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _result.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _result.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _result.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _result.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _result.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _result.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _result.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _result.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _result.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _result.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _result.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _result.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _result.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _result.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _result.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _result.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _result.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _result.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _result.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _result.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
            } else {
                // No row with that status yields null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is returned even if mapping throws, after the cursor has been
            // closed.
            _statement.release();
        }
    }


    /**
     * Returns the number of rows in videoData. An empty table gives 0.
     */
    public int countUsers() {
        // COUNT(*) counts every row, whatever the values in its columns, including NULLs.
        final String _sql = "SELECT COUNT(*) from videoData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds and column
            // 0 holds the count. The else branch returns 0 for a cursor that has no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one VideoData for each distinct semister_name among rows whose branch_id equals the
     * given string. The parameter named university_id is the value compared with branch_id.
     */
    public List<VideoData> getAllSemister(final String university_id ) {
        // GROUP BY together with SELECT * makes SQLite fill the other columns of each group from
        // one of that group's rows, so those fields may come from any member. For example, three
        // rows for one branch with semister names S1, S1 and S2 give two items.
        final String _sql = "SELECT * FROM videoData  WHERE  branch_id=?  GROUP BY semister_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because branch_id = NULL is never true, a null
        // argument gives an empty list.
        if (university_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, university_id);
        }
        // Runs the grouped query synchronously. Each cursor row already represents one group.
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            // The list size equals the number of distinct semister names, not the number of
            // matching rows.
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            // Each group row becomes one VideoData, built with the same column mapping as the
            // other readers.
            while (_cursor.moveToNext()) {
                final VideoData _item;
                _item = new VideoData();
                _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                // semister_name is the grouped column, so it is the one field that is the same for
                // every row the group stands for.
                _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                _result.add(_item);
            }
            // An unmatched branch yields an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one VideoData for each distinct subject_name among rows that match both
     * semister_name and branch_id. As in getAllSemister, SQLite picks the row that supplies the
     * other columns of each group.
     */
    public List<VideoData> getAllSubjectsBySemister(final String semister_name, final String branch_id) {
        // Two placeholders: semister_name first and branch_id second, which is also the order of
        // the parameters.
        final String _sql = "SELECT * FROM videoData   WHERE semister_name =? AND branch_id=? GROUP BY subject_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null semister_name is bound as NULL and can match no row, so the result is empty no
        // matter what branch is given.
        if (semister_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, semister_name);
        }
        // The second placeholder is branch_id. The argument index must follow the placeholder
        // order in the SQL, not the order of the columns in the table.
        _argIndex = 2;
        if (branch_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, branch_id);
        }
        // Executes the grouped query. Each returned row represents one subject within the chosen
        // semester and branch.
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            // The list size equals the number of distinct subject names found. For example, four
            // matching rows spread over two subjects give two items.
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoData _item;
                _item = new VideoData();
                _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                // subject_name is the grouped column, so within an item only this field and the
                // two filter columns are certain to be shared by all rows of the group.
                _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                _result.add(_item);
            }
            // An empty list is returned when no row matches both filters.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row matching all three filters, with no grouping, so the result holds one
     * VideoData for each stored row. A null argument matches nothing, because equality with NULL
     * is never true in SQL.
     */
    @Override
    public List<VideoData> getAllVideosSubjects(final String subject_name,final String branch_id,final String semister_name) {
        // The placeholders in order are subject_name, branch_id and semister_name. The binding
        // below follows the same order, which here also matches the parameter order.
        final String _sql = "SELECT * FROM videoData WHERE subject_name =? AND branch_id=? AND semister_name=?";
        // Three arguments are declared, one for each question mark. This count must change
        // together with the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (subject_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subject_name);
        }

        // The second placeholder is branch_id, and its null check is the same as for the first
        // argument.
        _argIndex = 2;
        if (branch_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, branch_id);
        }

        // The third placeholder is semister_name. After this binding all three filters are set.
        _argIndex = 3;
        if (semister_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, semister_name);
        }

        // Runs the filtered query synchronously on the calling thread.
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryKeyId = _cursor.getColumnIndexOrThrow("primaryKeyId");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfIsExpried = _cursor.getColumnIndexOrThrow("isExpried");
            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("videoName");
            final int _cursorIndexOfVideoTime = _cursor.getColumnIndexOrThrow("videoTime");
            final int _cursorIndexOfVideoSize = _cursor.getColumnIndexOrThrow("videoSize");
            final int _cursorIndexOfVideoQuality = _cursor.getColumnIndexOrThrow("video_quality");
            final int _cursorIndexOfQuestionCount = _cursor.getColumnIndexOrThrow("question_count");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfAlreadyDownload = _cursor.getColumnIndexOrThrow("alreadyDownload");
            final int _cursorIndexOfPaidVideo = _cursor.getColumnIndexOrThrow("paidVideo");
            final int _cursorIndexOfVideoDownloadingStatus = _cursor.getColumnIndexOrThrow("videoDownloadingStatus");
            final int _cursorIndexOfMyRating = _cursor.getColumnIndexOrThrow("my_rating");
            final int _cursorIndexOfVideoPaidOrFree = _cursor.getColumnIndexOrThrow("videoPaidOrFree");
            final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
            final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
            final int _cursorIndexOfUniversityId = _cursor.getColumnIndexOrThrow("university_id");
            final int _cursorIndexOfUniversityName = _cursor.getColumnIndexOrThrow("university_name");
            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
            final int _cursorIndexOfEducationId = _cursor.getColumnIndexOrThrow("education_id");
            final int _cursorIndexOfEducationName = _cursor.getColumnIndexOrThrow("education_name");
            final int _cursorIndexOfBranchId = _cursor.getColumnIndexOrThrow("branch_id");
            final int _cursorIndexOfBranchName = _cursor.getColumnIndexOrThrow("branch_name");
            final int _cursorIndexOfSemisterId = _cursor.getColumnIndexOrThrow("semister_id");
            final int _cursorIndexOfSemisterName = _cursor.getColumnIndexOrThrow("semister_name");
            final int _cursorIndexOfVideoImageUrl = _cursor.getColumnIndexOrThrow("videoImageUrl");
            final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videoVideoUrl");
            final int _cursorIndexOfVideoDownloadUrl = _cursor.getColumnIndexOrThrow("video_download_url");
            final int _cursorIndexOfStudentVideoNote = _cursor.getColumnIndexOrThrow("student_video_note");
            final int _cursorIndexOfVideoDescription = _cursor.getColumnIndexOrThrow("video_description");
            final int _cursorIndexOfAvgRating = _cursor.getColumnIndexOrThrow("avg_rating");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
            final int _cursorIndexOfVideoLocalStorageUrl = _cursor.getColumnIndexOrThrow("videoLocalStorageUrl");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfCurrentFileSize = _cursor.getColumnIndexOrThrow("currentFileSize");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            // The capacity equals the number of rows matching all three filters. For example, five
            // stored videos in one subject, branch and semester give five items.
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            // No grouping here, so every matching row is mapped, including rows that share a
            // videoId.
            while (_cursor.moveToNext()) {
                final VideoData _item;
                _item = new VideoData();
                _item.setPrimaryKeyId(_cursor.getInt(_cursorIndexOfPrimaryKeyId));
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setIsFavourite(_cursor.getInt(_cursorIndexOfIsFavourite));
                _item.setExpried(_cursor.getInt(_cursorIndexOfIsExpried) != 0);
                _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
                _item.setVideoTime(_cursor.getString(_cursorIndexOfVideoTime));
                _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
                _item.setQuestion_count(_cursor.getString(_cursorIndexOfQuestionCount));
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setAlreadyDownload(_cursor.getString(_cursorIndexOfAlreadyDownload));
                _item.setPaidVideo(_cursor.getInt(_cursorIndexOfPaidVideo));
                _item.setVideoDownloadingStatus(_cursor.getInt(_cursorIndexOfVideoDownloadingStatus));
                _item.setMy_rating(_cursor.getInt(_cursorIndexOfMyRating));
                _item.setVideoPaidOrFree(_cursor.getString(_cursorIndexOfVideoPaidOrFree));
                _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
                _item.setSubject_name(_cursor.getString(_cursorIndexOfSubjectName));
                _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                _item.setChapter_id(_cursor.getString(_cursorIndexOfChapterId));
                _item.setUniversity_id(_cursor.getString(_cursorIndexOfUniversityId));
                _item.setUniversity_name(_cursor.getString(_cursorIndexOfUniversityName));
                _item.setChapter_name(_cursor.getString(_cursorIndexOfChapterName));
                _item.setSubject_id(_cursor.getString(_cursorIndexOfSubjectId));
                _item.setEducation_id(_cursor.getString(_cursorIndexOfEducationId));
                _item.setEducation_name(_cursor.getString(_cursorIndexOfEducationName));
                _item.setBranch_id(_cursor.getString(_cursorIndexOfBranchId));
                _item.setBranch_name(_cursor.getString(_cursorIndexOfBranchName));
                _item.setSemister_id(_cursor.getString(_cursorIndexOfSemisterId));
                _item.setSemister_name(_cursor.getString(_cursorIndexOfSemisterName));
                _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
                _item.setVideoVideoUrl(_cursor.getString(_cursorIndexOfVideoVideoUrl));
                _item.setVideo_download_url(_cursor.getString(_cursorIndexOfVideoDownloadUrl));
                _item.setStudent_video_note(_cursor.getString(_cursorIndexOfStudentVideoNote));
                _item.setVideo_description(_cursor.getString(_cursorIndexOfVideoDescription));
                _item.setAvg_rating(_cursor.getInt(_cursorIndexOfAvgRating));
                _item.setView_count(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setVideoLocalStorageUrl(_cursor.getString(_cursorIndexOfVideoLocalStorageUrl));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _item.setCurrentFileSize(_cursor.getInt(_cursorIndexOfCurrentFileSize));
                _item.setTotalFileSize(_cursor.getInt(_cursorIndexOfTotalFileSize));
                _result.add(_item);
            }
            // The caller gets a list that is independent of the cursor, empty when nothing
            // matched.
            return _result;
        } finally {
            // Cleanup as in the other synchronous readers: close the cursor, then return the query
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
