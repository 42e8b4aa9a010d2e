package ui.transition;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renratro.radiosoumirocknettiradio.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override // android.util.Property
    @NonNull
    public final Object get(@NonNull Object obj) {
        // The last value set is kept in a view tag, so reading it needs no look at the children.
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (f == null) {
            // A group that was never set reports fully opaque.
            return Float.valueOf(1.0f);
        }
        return f;
    }

    @Override // android.util.Property
    public final void set(@NonNull Object obj, @NonNull Object obj2) {
        float floatValue = ((Float) obj2).floatValue();
        ViewGroup viewGroup = (ViewGroup) obj;
        // The tag is written before the children, so get returns the new value even for a group
        // with no children.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
