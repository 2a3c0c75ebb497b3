/*
 * Lists the entries of the recommend_bank string array as plain text rows in a vertical
 * RecyclerView.
 */
package com.dormetia.lianfutong.general.incoming.wangshang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;

public class GlossaryActivity extends BaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindArray(R.array.recommend_bank)
    String[] mArray;

    /**
     * The adapter is built with the activity but reads mArray only when the list asks for items,
     * so the array must be bound before the RecyclerView lays out.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(GlossaryActivity.this);
            view.setTextSize(15);
            view.setTextColor(Color.parseColor("#FF151515"));
            // Padding is in pixels, five above and five below each row.
            view.setPadding(0, 5, 0, 5);
            return new TextItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mArray[position]);
        }

        @Override
        public int getItemCount() {
            // One row per array entry; position indexes mArray directly.
            return mArray.length;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glossary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRecyclerView is used right after super.onCreate, so binding must have happened by then.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Adds nothing to ViewHolder; it exists because ViewHolder is abstract.
     */
    class TextItemHolder extends RecyclerView.ViewHolder {

        public TextItemHolder(View itemView) {
            super(itemView);
        }
    }
}
