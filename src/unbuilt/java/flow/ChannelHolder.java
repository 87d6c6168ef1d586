/*
 * Holds one coroutine Channel, fixed at construction, as a public final field.
 */
package flow;

import kotlinx.coroutines.channels.Channel;

public final class ChannelHolder implements rg.b_2 {
    public final Channel channel;

    public ChannelHolder(Channel channel) {
        this.channel = channel;
    }
}
