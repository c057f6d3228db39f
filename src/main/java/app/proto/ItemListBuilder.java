/*
 * Mutable front for an ItemList: reads go straight to the held instance, while each mutator first
 * calls copyOnWrite and then hands the cast instance to a static ItemList helper.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends com.google.protobuf.h_2 implements ListHolder {
   public final Item getItem(int index) {
      return ((ItemList)this.instance).getItem(index);
   }

   public final int getItemCount() {
      return ((ItemList)this.instance).getItemCount();
   }

   public final void removeItem(int index) {
      this.copyOnWrite();
      ItemList.removeItem((ItemList)this.instance, index);
   }

   @Override
   public final List getItems() {
      // Wrapped so callers get a read-only view; any add or remove through the returned list
      // throws UnsupportedOperationException.
      return Collections.unmodifiableList(((ItemList)this.instance).getItems());
   }

   public final void addAllItems(List items) {
      this.copyOnWrite();
      ItemList.addAllItems((ItemList)this.instance, items);
   }

   public final void addItem(Item item) {
      this.copyOnWrite();
      ItemList.addItem((ItemList)this.instance, item);
   }

   public ItemListBuilder(com.google.protobuf.l_2 defaultInstance) {
      super(defaultInstance);
   }
}
