/*
 * Keeps records in a local SQLite database with two tables of the same shape, one for questions
 * and one for notes. SqliteDbAdapter owns a myDbHelper, whose onCreate and onUpgrade build or
 * rebuild both tables. Every public method opens the database through that helper, then inserts,
 * looks rows up by five fields, or deletes or renames rows by the Name column. Each operation has
 * a twin that differs only in the table it targets.
 */
package com.ralverio.edutech.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralverio.edutech.downloadmanager.util.Log;

public class SqliteDbAdapter {
    /**
     * Shared by every method; each call asks it for a database rather than keeping one open here.
     */
    myDbHelper myhelper;

    /**
     * No database file is opened or created until a method first asks for a readable or writable
     * database.
     */
    public SqliteDbAdapter(Context context) {
        myhelper = new myDbHelper(context);
    }
    /**
     * Holds the column names and schema and runs creation and version upgrades; the outer methods
     * read its constants directly.
     */
    static class myDbHelper extends SQLiteOpenHelper {

        /**
         * _id is the column name Android's CursorAdapter expects for row ids.
         */
        private static final String UID = "_id";
        private static final String BRANCH_ID = "Branch_Id";
        private static final String BRANCH_NAME = "Branch_Name";
        private static final String EDUCATION_ID = "Education_Id";
        private static final String EDUCATION_NAME = "Education_Name";
        private static final String SUBJECT_ID = "Subject_Id";
        private static final String SUBJECT_NAME = "Subject_Name";
        private static final String CHAPTER_ID = "Chapter_Id";
        private static final String CHAPTER_NAME = "Chapter_Name";
        private static final String NAME = "Name";
        private static final String PDF_NAME = "PDF_Name";
        private static final String SEMESTER_ID = "Semester_Id";
        private static final String SEMESTER_NAME = "Semester_Name";
        private static final String FOLDER_PATH = "Folder_Path";
        private static final String TABLE_NAME = "Quest_Tbl";
        private static final String TABLE_NAME_NOTES = "Notes_Tbl";
        /**
         * Both tables live in this one database file, so they are created and dropped together.
         */
        private static final String DATABASE_NAME = "RKDEMY_DB";
        /**
         * Raising this version makes onUpgrade drop and recreate both tables, discarding every
         * stored row.
         */
        private static final int DATABASE_Version = 1;
        /**
         * Every field is text with no uniqueness constraint, so duplicate rows are accepted.
         * SQLite does not enforce the VARCHAR lengths, and AUTOINCREMENT keeps _id values from
         * being reused after deletes.
         */
        private static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+UID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+BRANCH_ID+" VARCHAR(255) , "+BRANCH_NAME+" VARCHAR(255) , "+EDUCATION_ID+" VARCHAR(255) , "+EDUCATION_NAME+" VARCHAR(255) , "+SUBJECT_ID+" VARCHAR(255) , "+SUBJECT_NAME+" VARCHAR(255) , "+CHAPTER_ID+" VARCHAR(255) , "+CHAPTER_NAME+" VARCHAR(255) ,"+SEMESTER_ID+" VARCHAR(225) ,"+SEMESTER_NAME+" VARCHAR(225) ,"+NAME+" VARCHAR(225) ,"+PDF_NAME+" VARCHAR(225) ,"+FOLDER_PATH+" VARCHAR(225));";
        /**
         * Same column set as the question table, kept separately for notes.
         */
        private static final String CREATE_TABLE_NOTES = "CREATE TABLE "+TABLE_NAME_NOTES+"("+UID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+BRANCH_ID+" VARCHAR(255) , "+BRANCH_NAME+" VARCHAR(255) , "+EDUCATION_ID+" VARCHAR(255) , "+EDUCATION_NAME+" VARCHAR(255) , "+SUBJECT_ID+" VARCHAR(255) , "+SUBJECT_NAME+" VARCHAR(255) , "+CHAPTER_ID+" VARCHAR(255) , "+CHAPTER_NAME+" VARCHAR(255) ,"+SEMESTER_ID+" VARCHAR(225) ,"+SEMESTER_NAME+" VARCHAR(225) ,"+NAME+" VARCHAR(225) ,"+PDF_NAME+" VARCHAR(225) ,"+FOLDER_PATH+" VARCHAR(225));";

        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;
        private static final String DROP_TABLE_NOTES ="DROP TABLE IF EXISTS "+TABLE_NAME_NOTES;
        private Context context;

        public myDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }

        /**
         * Runs once, when the database file does not exist yet; a failure is only logged, which
         * leaves the tables missing, so later inserts return -1 and queries fail.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            try {
                db.execSQL(CREATE_TABLE);
                db.execSQL(CREATE_TABLE_NOTES);
            } catch (Exception e) {
                Log.d("" + e);
            }
        }

        /**
         * Drops both tables and rebuilds them through onCreate; any exception is swallowed.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                db.execSQL(DROP_TABLE);
                db.execSQL(DROP_TABLE_NOTES);
                onCreate(db);
            }catch (Exception e) {
            }
        }
    }


    /**
     * Inserts a row into the question table.
     */

    public long insertData(String branch_id, String branch_name, String education_id, String education_name, String subject_id, String subject_name, String chapter_id, String chapter_name, String semester_id, String semester_name, String name, String pdf_name, String folder_path)
    {
        // The first call here may create or upgrade the database through myDbHelper.
        SQLiteDatabase dbb = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Each argument fills the column of the same meaning; a null argument is stored as NULL.
        contentValues.put(myDbHelper.BRANCH_ID, branch_id);
        contentValues.put(myDbHelper.BRANCH_NAME, branch_name);
        contentValues.put(myDbHelper.EDUCATION_ID, education_id);
        contentValues.put(myDbHelper.EDUCATION_NAME, education_name);
        contentValues.put(myDbHelper.SUBJECT_ID, subject_id);
        contentValues.put(myDbHelper.SUBJECT_NAME, subject_name);
        contentValues.put(myDbHelper.CHAPTER_ID, chapter_id);
        contentValues.put(myDbHelper.CHAPTER_NAME, chapter_name);
        contentValues.put(myDbHelper.SEMESTER_ID, semester_id);
        contentValues.put(myDbHelper.SEMESTER_NAME, semester_name);
        contentValues.put(myDbHelper.NAME, name);
        contentValues.put(myDbHelper.PDF_NAME, pdf_name);
        contentValues.put(myDbHelper.FOLDER_PATH, folder_path);

        // insert returns the new row's _id, or -1 if the row could not be written.
        long id = dbb.insert(myDbHelper.TABLE_NAME, null , contentValues);
        return id;
    }

    /**
     * Identical to insertData but writes to the notes table.
     */
    public long insertDataNotes(String branch_id, String branch_name, String education_id, String education_name, String subject_id, String subject_name, String chapter_id, String chapter_name, String semester_id, String semester_name, String name, String pdf_name, String folder_path)
    {
        SQLiteDatabase dbb = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.BRANCH_ID, branch_id);
        contentValues.put(myDbHelper.BRANCH_NAME, branch_name);
        contentValues.put(myDbHelper.EDUCATION_ID, education_id);
        contentValues.put(myDbHelper.EDUCATION_NAME, education_name);
        contentValues.put(myDbHelper.SUBJECT_ID, subject_id);
        contentValues.put(myDbHelper.SUBJECT_NAME, subject_name);
        contentValues.put(myDbHelper.CHAPTER_ID, chapter_id);
        contentValues.put(myDbHelper.CHAPTER_NAME, chapter_name);
        contentValues.put(myDbHelper.SEMESTER_ID, semester_id);
        contentValues.put(myDbHelper.SEMESTER_NAME, semester_name);
        contentValues.put(myDbHelper.NAME, name);
        contentValues.put(myDbHelper.PDF_NAME, pdf_name);
        contentValues.put(myDbHelper.FOLDER_PATH, folder_path);

        long id = dbb.insert(myDbHelper.TABLE_NAME_NOTES, null , contentValues);
        return id;
    }

    /**
     * Finds question rows whose branch, education, subject, Name and chapter all match, and
     * returns them as text with one row per line. The 14 columns are joined by three spaces, and
     * each line ends with a space and a newline. A match with _id 5 starts "5   " followed by its
     * branch id. No match, or any exception, yields an empty string.
     */
    public String getData(String branchid, String educationid, String subjectid , String name,String chapterid)
    {

        StringBuffer s = new StringBuffer();
        try {
            SQLiteDatabase db = myhelper.getReadableDatabase();

            // _id is fetched along with the 13 data columns, so each output line holds 14 values.
            String [] columns = {myDbHelper.UID,myDbHelper.BRANCH_ID,myDbHelper.BRANCH_NAME , myDbHelper.EDUCATION_ID,myDbHelper.EDUCATION_NAME, myDbHelper.SUBJECT_ID, myDbHelper.SUBJECT_NAME, myDbHelper.CHAPTER_ID, myDbHelper.CHAPTER_NAME, myDbHelper.SEMESTER_ID, myDbHelper.SEMESTER_NAME, myDbHelper.NAME ,myDbHelper.PDF_NAME, myDbHelper.FOLDER_PATH};

            // The five values are bound to the ? placeholders in order rather than spliced into
            // the SQL; a null value makes binding throw, which the catch below turns into an empty
            // result.
            Cursor c = db.query(myDbHelper.TABLE_NAME,columns,myDbHelper.BRANCH_ID+" = ? AND "+myDbHelper.EDUCATION_ID+ " = ? AND "+myDbHelper.SUBJECT_ID+ " = ? "+" AND "+myDbHelper.NAME+ " = ?"+" AND "+ myDbHelper.CHAPTER_ID+" = ?",new String[]{branchid,educationid,subjectid,name,chapterid},null,null,null);
            // The cursor starts before the first row, so moveToNext both advances it and ends the
            // loop after the last match.
            while (c.moveToNext())
            {
                // Columns are looked up by name, so the order of the columns array does not matter
                // here.
                int UniqueID = c.getInt(c.getColumnIndex(myDbHelper.UID));
                String BranchID = c.getString(c.getColumnIndex(myDbHelper.BRANCH_ID));
                String BranchName = c.getString(c.getColumnIndex(myDbHelper.BRANCH_NAME));
                String EducationID = c.getString(c.getColumnIndex(myDbHelper.EDUCATION_ID));
                String EducationName = c.getString(c.getColumnIndex(myDbHelper.EDUCATION_NAME));
                String SubjectID= c.getString(c.getColumnIndex(myDbHelper.SUBJECT_ID));
                String SubjectName = c.getString(c.getColumnIndex(myDbHelper.SUBJECT_NAME));
                String ChapterID = c.getString(c.getColumnIndex(myDbHelper.CHAPTER_ID));
                String ChapterName = c.getString(c.getColumnIndex(myDbHelper.CHAPTER_NAME));
                String SemesterID= c.getString(c.getColumnIndex(myDbHelper.SEMESTER_ID));
                String SemesterName= c.getString(c.getColumnIndex(myDbHelper.SEMESTER_NAME));
                String Name= c.getString(c.getColumnIndex(myDbHelper.NAME));
                String PDFNAME = c.getString(c.getColumnIndex(myDbHelper.PDF_NAME));
                String FOLDERPATH = c.getString(c.getColumnIndex(myDbHelper.FOLDER_PATH));
                // A NULL column read through getString appears in the text as null.
                s.append(UniqueID+"   "+BranchID+"   "+BranchName+"   "+EducationID+"   "+EducationName+"   "+SubjectID+"   "+SubjectName+"   "+ChapterID+"   "+ChapterName+"   "+SemesterID+"   "+SemesterName+"   "+Name+"   "+PDFNAME+"   "+FOLDERPATH+" \n");
            }

        }
        catch (Exception e){

            // Errors are logged, and any rows appended before the error are still returned.
            Log.d(""+e.toString());
        }
        return s.toString();
    }

    /**
     * Same lookup and text layout as getData, run against the notes table.
     */
    public String getDataNotes(String branchid, String educationid, String subjectid , String name,String chapterid)
    {

        StringBuffer s = new StringBuffer();
        try {
            SQLiteDatabase db = myhelper.getReadableDatabase();

            String [] columns = {myDbHelper.UID,myDbHelper.BRANCH_ID,myDbHelper.BRANCH_NAME , myDbHelper.EDUCATION_ID,myDbHelper.EDUCATION_NAME, myDbHelper.SUBJECT_ID, myDbHelper.SUBJECT_NAME, myDbHelper.CHAPTER_ID, myDbHelper.CHAPTER_NAME, myDbHelper.SEMESTER_ID, myDbHelper.SEMESTER_NAME, myDbHelper.NAME ,myDbHelper.PDF_NAME, myDbHelper.FOLDER_PATH};

            Cursor c = db.query(myDbHelper.TABLE_NAME_NOTES,columns,myDbHelper.BRANCH_ID+" = ? AND "+myDbHelper.EDUCATION_ID+ " = ? AND "+myDbHelper.SUBJECT_ID+ " = ? "+" AND "+myDbHelper.NAME+ " = ?"+" AND "+ myDbHelper.CHAPTER_ID+" = ?",new String[]{branchid,educationid,subjectid,name,chapterid},null,null,null);

            while (c.moveToNext())
            {
                int UniqueID = c.getInt(c.getColumnIndex(myDbHelper.UID));
                String BranchID = c.getString(c.getColumnIndex(myDbHelper.BRANCH_ID));
                String BranchName = c.getString(c.getColumnIndex(myDbHelper.BRANCH_NAME));
                String EducationID = c.getString(c.getColumnIndex(myDbHelper.EDUCATION_ID));
                String EducationName = c.getString(c.getColumnIndex(myDbHelper.EDUCATION_NAME));
                String SubjectID= c.getString(c.getColumnIndex(myDbHelper.SUBJECT_ID));
                String SubjectName = c.getString(c.getColumnIndex(myDbHelper.SUBJECT_NAME));
                String ChapterID = c.getString(c.getColumnIndex(myDbHelper.CHAPTER_ID));
                String ChapterName = c.getString(c.getColumnIndex(myDbHelper.CHAPTER_NAME));
                String SemesterID= c.getString(c.getColumnIndex(myDbHelper.SEMESTER_ID));
                String SemesterName= c.getString(c.getColumnIndex(myDbHelper.SEMESTER_NAME));
                String Name= c.getString(c.getColumnIndex(myDbHelper.NAME));
                String PDFNAME = c.getString(c.getColumnIndex(myDbHelper.PDF_NAME));
                String FOLDERPATH = c.getString(c.getColumnIndex(myDbHelper.FOLDER_PATH));

                s.append(UniqueID+"   "+BranchID+"   "+BranchName+"   "+EducationID+"   "+EducationName+"   "+SubjectID+"   "+SubjectName+"   "+ChapterID+"   "+ChapterName+"   "+SemesterID+"   "+SemesterName+"   "+Name+"   "+PDFNAME+"   "+FOLDERPATH+" \n");
            }

        }
        catch (Exception e){

            Log.d(""+e.toString());
        }
        return s.toString();
    }

    /**
     * Removes every question row whose Name equals uname and returns how many were removed; since
     * Name is not unique, several rows may go at once, and 0 means none matched.
     */
    public int delete(String uname) {

        SQLiteDatabase db = myhelper.getWritableDatabase();

        return db.delete(myDbHelper.TABLE_NAME, myDbHelper.NAME+" = ?", new String[]{uname});
    }

    /**
     * Notes-table counterpart of delete.
     */
    public int deleteNotes(String uname) {

        SQLiteDatabase db = myhelper.getWritableDatabase();
        return db.delete(myDbHelper.TABLE_NAME_NOTES, myDbHelper.NAME+" = ?", new String[]{uname});
    }

    /**
     * Renames every question row carrying oldName and returns the count changed; all other columns
     * stay as they were.
     */
    public int updateName(String oldName , String newName) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.NAME,newName);
        return db.update(myDbHelper.TABLE_NAME,contentValues, myDbHelper.NAME+" = ?",new String[]{oldName});

    }

    /**
     * Same rename applied to the notes table.
     */
    public int updateNameNotes(String oldName , String newName) {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.NAME,newName);
        return db.update(myDbHelper.TABLE_NAME_NOTES,contentValues, myDbHelper.NAME+" = ?",new String[]{oldName});

    }
}
