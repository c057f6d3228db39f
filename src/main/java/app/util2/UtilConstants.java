package app.util2;

public abstract class UtilConstants {
   public static final int ZERO = 0;

   // Looks up the class loader once when the class is initialized.
   static {
      UtilConstants.class.getClassLoader();
   }
}
