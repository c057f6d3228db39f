/*
 * Answers whether an int is a defined number of one of six Firestore v1 enums. The enum is picked
 * by the selector given to the constructor. if__3 looks the int up with that enum's forNumber and
 * treats a non-null result as valid. The shared static instances cover the six enums, and a call
 * keeps no state beyond the final selector.
 */
package app.proto;

import com.google.firestore.v1.DocumentTransform$FieldTransform$ServerValue;
import com.google.firestore.v1.StructuredQuery$CompositeFilter$Operator;
import com.google.firestore.v1.StructuredQuery$Direction;
import com.google.firestore.v1.StructuredQuery$FieldFilter$Operator;
import com.google.firestore.v1.StructuredQuery$UnaryFilter$Operator;
import com.google.firestore.v1.TargetChange$TargetChangeType;
import com.google.protobuf.w;

// Checks whether a number maps to a value of the enum selected by the constructor argument.
public final class EnumNumberValidator implements w {
    public static final EnumNumberValidator compositeOperator = new EnumNumberValidator(1);
    public static final EnumNumberValidator direction = new EnumNumberValidator(2);
    public static final EnumNumberValidator fieldOperator = new EnumNumberValidator(3);
    public static final EnumNumberValidator serverValue = new EnumNumberValidator(0);
    public static final EnumNumberValidator targetChangeType = new EnumNumberValidator(5);
    public static final EnumNumberValidator unaryOperator = new EnumNumberValidator(4);
    /**
     * Selector fixed at construction. Values 0 to 4 choose a specific enum in if__3, and every
     * other value, including 5, reaches the default branch.
     */
    public final int number;

    public EnumNumberValidator(int i) {
        this.number = i;
    }

    @Override
    public final boolean if__3(int i) {
        switch (this.number) {
            case 0:
                return DocumentTransform$FieldTransform$ServerValue.forNumber(i) != null;
            case 1:
                return StructuredQuery$CompositeFilter$Operator.forNumber(i) != null;
            case 2:
                return StructuredQuery$Direction.forNumber(i) != null;
            case 3:
                return StructuredQuery$FieldFilter$Operator.forNumber(i) != null;
            case 4:
                return StructuredQuery$UnaryFilter$Operator.forNumber(i) != null;
            // targetChangeType uses 5, but an instance built with 9 or -1 would land here too and
            // check TargetChangeType.
            default:
                return TargetChange$TargetChangeType.forNumber(i) != null;
        }
    }
}
