package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.renratro.radiosoumirocknettiradio.R;

import app.ui.MultiActionClickListener;
import utils.FragmentUtils;

/**
 * A page over the home menu that shows its "url" argument in a WebView; back closes it.
 */
public class TimerDialogFragment extends DialogFragment {
    public AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        FragmentUtils.applyWindowStyle(activity, false);
        View view = inflater.inflate(R.layout.fragment_web_page, container, false);
        WebView webView = view.findViewById(R.id.web_view);
        // JavaScript runs for whatever page the url argument names.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links followed inside the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing url key gives null.
        webView.loadUrl(requireArguments().getString("url"));
        view.findViewById(R.id.btn_back).setOnClickListener(new MultiActionClickListener(this, 2));
        return view;
    }
}
