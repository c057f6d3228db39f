/*
 * Edits a Record field by field: every setter calls copyOnWrite first, then passes the cast held
 * instance and the value to the matching static Record setter.
 */
package app.proto;

import com.google.protobuf.ByteString;

public final class RecordBuilder extends com.google.protobuf.h_2 implements com.google.protobuf.T_2 {
   public final void setHeader(Header2 value) {
      this.copyOnWrite();
      Record.setHeader((Record)this.instance, value);
   }

   public final void setUnknownFields(com.google.protobuf.r0_2 value) {
      this.copyOnWrite();
      Record.setUnknownFields((Record)this.instance, value);
   }

   public final void setData(ByteString value) {
      this.copyOnWrite();
      Record.setData((Record)this.instance, value);
   }

   public final void setLabel(Label value) {
      this.copyOnWrite();
      Record.setLabel((Record)this.instance, value);
   }

   public final void setCount(int value) {
      this.copyOnWrite();
      Record.setCount((Record)this.instance, value);
   }

   /**
    * Takes a builder rather than a finished value: build_2 runs after copyOnWrite, and its result
    * is cast to o_2, so any other result type throws ClassCastException.
    */
   public final void setDetails(com.google.protobuf.n_2 builderForValue) {
      this.copyOnWrite();
      Record.setDetails((Record)this.instance, (com.google.protobuf.o_2) builderForValue.build_2());
   }

   public RecordBuilder(com.google.protobuf.l_2 defaultInstance) {
      super(defaultInstance);
   }
}
