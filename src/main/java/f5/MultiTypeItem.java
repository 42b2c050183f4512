package f5;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of a multi-type list: getItemType() picks the row delegate that shows it. */
public interface MultiTypeItem extends MultiItemEntity {
}
