/*
 * Parses the stored login JSON from the session, keeps the MCQ tests that pass the subject filter,
 * and lists their titles. mcqLists and titles are filled together in one order, so a list position
 * indexes both. A tap builds the test URL from that item's id, starts LoadWebViewActivity with
 * url, task and title extras, and closes the dialog.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.LoadWebViewActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.models.Login.mcqList;
import com.ralverio.edutech.utils.Session;

import java.util.ArrayList;

/**
 * Lists the MCQ tests of the stored login (mcqList), only those of subjectId when it is not empty.
 * A tap opens the chosen test, served by mcq.php, in the app's page viewer.
 */
public class MCQLIstDialog extends Dialog implements ApplicationConfig, Urls {

    Context context;
    String subjectId;
    ArrayList<mcqList> mcqLists = new ArrayList<>();

    public MCQLIstDialog(@NonNull Context context, String subjectId) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcq_list_dialog);
        // Parsed on each onCreate, so the list follows what the session holds when the dialog is
        // built.
        LoginData loginData = new Gson().fromJson(Session.getStringPref(context, USERIONFO), LoginData.class);
        ArrayList<String> titles = new ArrayList<>();
        for (mcqList mcq : loginData.getDATA().getMcq_list()) {
            // A null or empty subjectId keeps all tests; otherwise only exact matches count, so
            // "7" keeps the tests whose subject id equals "7".
            if (subjectId == null || subjectId.length() == 0 || subjectId.equals(mcq.getSubject_id())) {
                mcqLists.add(mcq);
                titles.add(mcq.getTitle());
            }
        }
        ListView mcqListView = findViewById(R.id.mcqListView);
        mcqListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, android.R.id.text1, titles));
        mcqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, LoadWebViewActivity.class);
                // The test's id goes into the mcq_id query parameter of get_MCQ.
                intent.putExtra("urlPath", get_MCQ + "?mcq_id=" + mcqLists.get(position).getId());
                intent.putExtra("task", "get_mcq");
                intent.putExtra("title", mcqLists.get(position).getTitle());
                context.startActivity(intent);
                // Closed after starting the page, so going back from it does not show the list
                // again.
                dismiss();
            }
        });
        // Set after filtering: the error text shows only when no test is left.
        findViewById(R.id.tvErrorMessage).setVisibility(mcqLists.isEmpty() ? View.VISIBLE : View.GONE);
        // The popup icon serves as the close button.
        findViewById(R.id.iconPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
