/*
 * Shows a list of image file names as thumbnails in a RecyclerView and opens ImageViewActivity on
 * a tap. Each name is joined to imagePath to form the address that is loaded. The same list, the
 * path and the tapped index go to the viewer as intent extras.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.ImageViewActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;

import java.util.ArrayList;

/*Thumbnails of the images attached to a question; a tap shows them full screen from that image*/
public class QuestionsDetailsImagesAdapter extends RecyclerView.Adapter<QuestionsDetailsImagesAdapter.MyViewHolder> {

    private ParentActivity context;
    private ArrayList<String> images;
    private String imagePath;

    public QuestionsDetailsImagesAdapter(ParentActivity context, ArrayList<String> images, String imagePath) {
        this.context = context;
        this.images = images;
        this.imagePath = imagePath;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questions_details_images_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The address is imagePath, a slash and the file name, so an imagePath that already ends
        // in a slash yields a double slash.
        ParentActivity.setImageWithGlide(context, imagePath + "/" + images.get(position), holder.imgReply, R.drawable.default_gallary, 0);
        holder.imgReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("Image", images);
                intent.putExtra("ImagePath", imagePath);
                // The position is read when the tap happens, not at bind time, so it stays right
                // after items move. The whole list goes along, so the viewer receives every image,
                // not just this one.
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgReply;

        public MyViewHolder(View view) {
            super(view);
            imgReply = view.findViewById(R.id.imgReply);
        }
    }
}
