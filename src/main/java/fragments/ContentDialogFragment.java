/*
 * Builds the social links page when its view is created. Every stored social row is copied into a
 * SocialLink, and the list goes to a SocialAdapter whose clicks reach a listener holding this
 * fragment. The rows are read once here, so the list shows what was stored when the view was made.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.SocialItemClickListener;
import com.renratro.radiosoumirock.database.dao.AppDatabase;
import com.renratro.radiosoumirocknettiradio.R;

import java.util.ArrayList;

import app.radio.database.SocialItem;
import app.social.SocialAdapter;
import app.ui.FinishActionClickListener;
import models.SocialLink;
import utils.FragmentUtils;

/**
 * The social links page: the stored links in a list; a tap opens the link, back closes the page.
 */
public class ContentDialogFragment extends DialogFragment {
    public AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        FragmentUtils.applyWindowStyle(activity, false);
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        ArrayList<SocialLink> links = new ArrayList<>();
        // An empty table leaves links empty, so the page shows no rows.
        for (SocialItem item : AppDatabase.getInstance(activity).getDao().getAllSocials()) {
            links.add(new SocialLink(item.name, item.icon, item.url));
        }
        SocialAdapter adapter = new SocialAdapter(activity, links);
        adapter.clickListener = new SocialItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // A RecyclerView lays out nothing without a layout manager, so it is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The back listener is built around this fragment, so it acts on this page and not on the
        // activity's views directly.
        view.findViewById(R.id.btn_back).setOnClickListener(new FinishActionClickListener(this, 1));
        return view;
    }
}
