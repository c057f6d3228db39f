/*
 * Sets a Label's name by calling copyOnWrite, then the static Label.setName on the held instance.
 */
package app.proto;

public final class LabelBuilder extends com.google.protobuf.h_2 implements com.google.protobuf.T_2 {
   public final void setName(String value) {
      this.copyOnWrite();
      Label.setName((Label)this.instance, value);
   }

   public LabelBuilder(com.google.protobuf.l_2 defaultInstance) {
      super(defaultInstance);
   }
}
