/*
 * AbstractLiteral subtype that only passes its fragment and FlowHolder options to the superclass
 * constructor.
 */
package app.serialization2;

import app.transport.FlowHolder;

public final class NumberLiteral extends AbstractLiteral {
    public NumberLiteral(ExplorePageFragment fragment, FlowHolder options) {
        super(fragment, options);
    }
}
