/*
 * Tree model with a title, a subtitle and a child list that can be passed through a Parcel. Each
 * node writes and reads its own fields, then its children recursively through CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 树形结构model类，可通过 Parcel 传递
 */
public class TreeNode implements Parcelable {
    public String title;
    public String subtitle;

    public ArrayList<TreeNode> children;

    public TreeNode() {
    }

    /**
     * Both getters turn a null field into an empty string for display.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }


    public TreeNode(Parcel in) {
        // The read order must match writeToParcel: title, subtitle, then the child list.
        title = in.readString();
        subtitle = in.readString();
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel in) {
            return new TreeNode(in);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeTypedList(children);
    }
}
