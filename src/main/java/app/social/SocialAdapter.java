/*
 * Binds a list of SocialLink items to RecyclerView rows inflated from item_social. Each row shows
 * the link name and an icon loaded from the link's URL. Each row also gets an OpenLinkListener
 * that reads this adapter's clickListener when tapped. clickListener is a public field set from
 * outside, and taps do nothing until it is set.
 */
package app.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renratro.radiosoumirocknettiradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import models.SocialLink;

public final class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Left null by the constructor; OpenLinkListener casts it to SocialItemClickListener when a
     * row is tapped.
     */
    public ItemClickListener clickListener;
    public ArrayList<SocialLink> links;
    /**
     * The activity, kept as the context for icon loading.
     */
    public Context context;

    public SocialAdapter(FragmentActivity fragmentActivity, ArrayList<SocialLink> arrayList) {
        this.links = arrayList;
        this.context = fragmentActivity;
    }

    /**
     * Finds the three row views by id once per inflated row, so binding does not search the view
     * tree again.
     */
    public static final class SocialViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;
        public ImageView iconView;

        public SocialViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.lyt_parent);
            nameView = view.findViewById(R.id.txt_name);
            iconView = view.findViewById(R.id.img_icon);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the list is the one passed to the constructor, not a
        // copy.
        return this.links.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SocialViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        if (holder instanceof SocialViewHolder) {
            SocialLink socialLink = this.links.get(position);
            SocialViewHolder viewHolder = (SocialViewHolder) holder;
            viewHolder.nameView.setText(socialLink.name);

            // Spaces in the icon URL are replaced with %20, e.g. "a b.png" becomes "a%20b.png";
            // other characters pass unchanged. The placeholder shows while loading, and both
            // source and transformed images are cached on disk.
            Glide.with(this.context)
              .load(socialLink.iconUrl.replace(" ", "%20"))
              .placeholder(R.drawable.ic_thumbnail)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(viewHolder.iconView);

            // A new listener on each bind, so a recycled row always opens the link it currently
            // shows.
            viewHolder.container.setOnClickListener(new OpenLinkListener(this, socialLink, position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself; the view
        // type argument is ignored.
        return new SocialViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_social, viewGroup, false));
    }

    /**
     * Declares no methods; it serves only as the type of clickListener.
     */
    public interface ItemClickListener {
    }
}
