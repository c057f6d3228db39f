/*
 * AbstractLiteral subtype that only passes its fragment and FlowHolder options to the superclass
 * constructor.
 */
package app.serialization2;

import app.transport.FlowHolder;

public final class StringLiteral extends AbstractLiteral {
    public StringLiteral(ExplorePageFragment fragment, FlowHolder options) {
        super(fragment, options);
    }
}
