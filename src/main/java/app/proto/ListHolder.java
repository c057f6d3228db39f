package app.proto;

import com.google.protobuf.T_2;
import java.util.List;

/**
 * Raw List, so the element type is unchecked and callers must cast the items themselves.
 */
public interface ListHolder extends T_2 {
    List getItems();
}
