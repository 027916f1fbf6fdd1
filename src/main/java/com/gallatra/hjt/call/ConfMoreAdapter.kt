/*
 * Binds a list of MoreBean rows into a RecyclerView: each row shows a name, a drawable picked from
 * the bean's select state, a switch view shown or hidden by isShow and, for index 3 only, an
 * unread badge. onCreateViewHolder inflates the item layout and MyViewHolder looks its views up
 * once; onBindViewHolder then rewrites every view from the bean, so a caller that changes a bean
 * must notify the adapter before the change appears. Clicks go to the single listener set through
 * setOnItemClickListener.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.gallatra.hjt.R
import com.gallatra.hjt.model.MoreBean
import v3.Logger2

class ConfMoreAdapter(private val data: List<MoreBean>?,
                      private val context: Context) : RecyclerView.Adapter<ConfMoreAdapter.MyViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never called for it and the data!!
        // below cannot fail on that path.
        return data?.size ?: 0
    }

    fun interface OnItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * 设置item的点击事件接口
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Logger2.info("onBindViewHolder : $position")
        val moreBean = data!![position]
        holder.mName.text = moreBean.name
        // With no unselected drawable the row always shows imageSelect, whatever isImgSelect says;
        // e.g. imageUnSelect null and isImgSelect false still draws imageSelect.
        if (moreBean.imageUnSelect != null) {
            if (moreBean.isImgSelect) {
                holder.mImg.setImageDrawable(AppCompatResources.getDrawable(context, moreBean.imageSelect))
            } else {
                holder.mImg.setImageDrawable(moreBean.imageUnSelect?.let { AppCompatResources.getDrawable(context, it) })
            }
        } else {
            holder.mImg.setImageDrawable(AppCompatResources.getDrawable(context, moreBean.imageSelect))
        }
        holder.mImg.setSelected(moreBean.isImgSelect)
        holder.mSwitchView.setVisibility(if (moreBean.isShow) View.VISIBLE else View.GONE)
        // Index 3 is the chat row in ConfMorePopWindow, so only that row can show a badge; every
        // other row hides it, which also resets recycled views.
        if (position == 3) {
            val unreadMessageCount: Int = moreBean.unreadMessageCont
            if (unreadMessageCount > 0) {
                holder.messageCount.text =
                        if (unreadMessageCount > 100) "" else "" + unreadMessageCount
                holder.messageCount.setVisibility(View.VISIBLE)
            } else {
                holder.messageCount.setVisibility(View.GONE)
            }
        } else {
            holder.messageCount.setVisibility(View.GONE)
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it; with none set the click is ignored.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onClick(position)
            }
        }
    }

    /**
     * 1，加载布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = View.inflate(context, R.layout.more_item, null)
        return MyViewHolder(view)
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mName: TextView
        val mImg: ImageView
        val mSwitchView: LinearLayout
        val messageCount: TextView

        init {
            mName = itemView.findViewById(R.id.img_name)
            mImg = itemView.findViewById(R.id.img)
            mSwitchView = itemView.findViewById(R.id.switchview)
            messageCount = itemView.findViewById(R.id.tv_message_count)
        }
    }
}
