/*
 * Declares a factory that returns a named Transport for an encoding and an adapter; a Transport
 * schedules event payloads with a callback.
 */
package app.compat;

public interface DefaultTransportFactory extends EventTransportFactory {
    Transport getTransport(String name, EncodingName encoding, CallbackAdapter transformer);

    interface Transport {
        void schedule(EventPayload event, ScheduleCallback callback);
    }
}
