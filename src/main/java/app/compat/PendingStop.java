/*
 * Holds a single delegate object plus an int kind fixed by the constructor. It implements many
 * unrelated interfaces by casting that delegate to whatever type each method needs: a rewindable
 * stream, a metadata Bundle, a profile-install receiver, a settings store, a finite field for
 * Reed-Solomon correction, a JSON encoder config and more. Which methods are usable depends on how
 * the instance was built, because each one works only when the delegate has the type it casts to.
 * After construction, only create() reads kind, to choose between its two products.
 */
package app.compat;

import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;

public final class PendingStop implements StreamRewinder, LoaderFactory, InstallResultCallback, LocalSessionSettings, ScopeInvoker, SettingsStore, ValueFactory, StoreAdapter {
    /**
     * Target of every forwarding method; its runtime type is decided by the constructor used and
     * is fixed afterwards because the field is final.
     */
    public final Object delegate;
    public final int kind;

    /**
     * Kind 10 nests a kind-21 instance, so its delegate is itself a PendingStop whose delegate is
     * a BoundedCache built with 500L; every other kind gets the shared DefaultDelegate.instance.
     */
    public PendingStop(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10: {
                this.delegate = new PendingStop(21);
                return;
            }
            case 21: {
                this.delegate = new BoundedCache(500L);
                return;
            }
        }
        this.delegate = DefaultDelegate.instance;
    }

    /**
     * Returns UnitResult.instance at once, without touching the delegate or the continuation.
     */
    @Override
    public Object updateSettings(Continuation continuation) {
        return UnitResult.instance;
    }

    /**
     * Releases the wrapped RewindableStream, so it only works for instances built from an
     * InputStream.
     */
    @Override
    public void cleanup() {
        ((RewindableStream)this.delegate).release();
    }

    /**
     * Reads the timeout from the metadata Bundle as whole seconds and wraps it in a DurationValue,
     * so a stored 1800 becomes an 1800-second duration. Returns null when the key is absent, so
     * callers can tell an unset value from zero.
     */
    @Override
    public DurationValue getSessionRestartTimeout() {
        DurationValue timeout = null;
        Bundle bundle = (Bundle)this.delegate;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            int seconds = bundle.getInt("firebase_sessions_sessions_restart_timeout");
            long duration = DurationMath.toDuration(seconds, DurationUnitKind.SECONDS);
            timeout = new DurationValue(duration);
        }
        return timeout;
    }

    /**
     * The delegate must itself be a PendingStop, which is handed to the new UrlLoader; the wrapper
     * argument is ignored.
     */
    @Override
    public Loader build(Wrapper wrapper) {
        return new UrlLoader((PendingStop)this.delegate);
    }

    /**
     * The delegate store receives a TransformWrapper around the transform, built with a null
     * second argument, rather than the raw transform.
     */
    @Override
    public Object updateData(DataTransform transform, Continuation continuation) {
        TransformWrapper wrapper = new TransformWrapper(transform, null);
        return ((SettingsStore)this.delegate).updateData(wrapper, continuation);
    }

    @Override
    public Object rewindAndGet() {
        // Resetting to the mark set in the InputStream constructor returns the stream to its start
        // on each call. Under the usual mark contract, this holds only while no more than 5242880
        // bytes have been read since the mark.
        RewindableStream stream = (RewindableStream)this.delegate;
        stream.reset();
        return stream;
    }

    /**
     * Null when the key is missing, otherwise the stored boolean.
     */
    @Override
    public Boolean getSessionEnabled() {
        Boolean bl = null;
        Bundle bundle = (Bundle)this.delegate;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            bl = bundle.getBoolean("firebase_sessions_enabled");
        }
        return bl;
    }

    @Override
    public void onResultReceived(int code, Serializable data) {
        String message;
        // Maps the result code to its name for logging, so code 7 gives RESULT_IO_EXCEPTION; code
        // 9 and any unlisted code log an empty message. Every code, listed or not, is then passed
        // to the delegate receiver's setResultCode.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 carry the exception that caused them
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // For these codes, data is cast to Throwable and attached to the error log; success
            // and skip codes take the debug branch instead.
            Log.e("ProfileInstaller", message, (Throwable)data);
        }
        ((ProfileInstallReceiver)this.delegate).setResultCode(code);
    }

    /**
     * Only logs at debug level; unlike onResultReceived, it forwards nothing to the receiver.
     */
    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Same null-if-absent pattern as the other Bundle getters, here for a double.
     */
    @Override
    public Double getSamplingRate() {
        Double d = null;
        Bundle bundle = (Bundle)this.delegate;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            d = bundle.getDouble("firebase_sessions_sampling_rate");
        }
        return d;
    }

    /**
     * Passes the receiver to the delegate ScopeFunction and returns its result unchanged.
     */
    @Override
    public Object apply(CallScope receiver) {
        return ((ScopeFunction)this.delegate).invoke(receiver);
    }

    @Override
    public DataFlow getData() {
        return ((SettingsStore)this.delegate).getData();
    }

    @Override
    public Object create() {
        // Kind 4 expects a ProviderPair and builds a ServiceBundle. Every other kind expects a
        // ProviderGroup and passes its seven slots to ComponentGraph in the order shown.
        switch (this.kind) {
            default: {
                ProviderGroup group = (ProviderGroup)this.delegate;
                return new ComponentGraph((SourceProvider)group.firstSource, (SourceProvider)group.secondSource, (SourceProvider)group.thirdSource, (SourceProvider)group.fourthSource, (TaskProvider)group.taskSource, (StateProvider)group.stateSource, (CompatHolder)group.holder);
            }
            case 4: 
        }
        ProviderPair pair = (ProviderPair)this.delegate;
        ServiceSource source = (ServiceSource)pair.source;
        CompatHolder holder = (CompatHolder)pair.holder;
        return new ServiceBundle(source, holder);
    }

    // Reed-Solomon decoding: syndromes, Euclidean algorithm, then error locations and magnitudes
    public void correctErrors(int[] received, int twoS) throws ErrorCorrectionException {
        // Coefficients run from the highest-degree term first; received itself is changed only at
        // the end, when the errors are corrected in place.
        int[] coefficients = received;
        int index = 0;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Leading zeros are dropped so that coefficients[0] is the leading term: [0,0,7,1] becomes
        // [7,1], and an all-zero word such as [0,0] becomes [0].
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        // Syndrome i is the word evaluated at expTable[generatorBase+i]; if every syndrome is
        // zero, the word is already valid and nothing is changed.
        int[] syndromes = new int[twoS];
        int step = 0;
        boolean noError = true;
        FiniteField field;
        while (true) {
            field = (FiniteField)this.delegate;
            if (step >= twoS) {
                break;
            }
            int exponent = field.generatorBase + step;
            int point = field.expTable[exponent];
            int value;
            // A point of 0 reduces the polynomial to its constant term, which is the last
            // coefficient.
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                value = 0;
                for (int j = 0; j < count; j++) {
                    int coefficient = coefficients[j];
                    FiniteField defaultField = FiniteField.defaultField;
                    value ^= coefficient;
                }
            } else {
                // Horner's rule from the leading coefficient, with XOR as field addition.
                value = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    value = field.multiply(point, value) ^ coefficients[j];
                }
            }
            // Stored in reverse, so the first syndrome becomes the highest-degree coefficient of
            // the syndrome polynomial.
            syndromes[twoS - 1 - step] = value;
            if (value != 0) {
                noError = false;
            }
            step++;
        }
        if (noError) {
            return;
        }
        // The Euclidean algorithm starts from x^twoS and the syndrome polynomial, with the
        // higher-degree one in rLast before the loop's first swap.
        FieldPolynomial rLast = new FieldPolynomial(field, syndromes);
        FieldPolynomial r = field.buildMonomial(twoS, 1);
        if (r.degree() >= rLast.degree()) {
            FieldPolynomial swap = r;
            r = rLast;
            rLast = swap;
        }
        FieldPolynomial zero = field.zero;
        FieldPolynomial t = field.one;
        FieldPolynomial tLast = zero;
        while (true) {
            FieldPolynomial swap = r;
            r = rLast;
            rLast = swap;
            // Stops once the remainder's degree drops below twoS/2, the number of errors these
            // syndromes can correct. At that point t is the error locator up to a scale factor and
            // rLast is the error evaluator.
            if (rLast.degree() < twoS / 2) {
                break;
            }
            if (rLast.isZero()) {
                throw new ErrorCorrectionException("r_{i-1} was zero");
            }
            // Long division of r by rLast: each pass cancels r's leading term using the inverse of
            // rLast's leading coefficient and adds that term to the quotient.
            int denominatorLeadingTerm = field.inverse(rLast.coefficient(rLast.degree()));
            FieldPolynomial quotient = zero;
            int degreeDiff;
            int scale;
            for (; r.degree() >= rLast.degree() && !r.isZero(); r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = r.degree() - rLast.degree();
                scale = field.multiply(r.coefficient(r.degree()), denominatorLeadingTerm);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
            }
            // The next t is quotient*t + tLast, since adding and subtracting are the same in this
            // field.
            FieldPolynomial next = quotient.multiply(t).addOrSubtract(tLast);
            if (r.degree() >= rLast.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            tLast = t;
            t = next;
        }
        // Dividing both polynomials by sigmaTilde(0) makes the locator's constant term 1; a zero
        // there cannot be normalized.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ErrorCorrectionException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        FieldPolynomial[] sigmaOmega = {t.multiplyByScalar(inverse), rLast.multiplyByScalar(inverse)};
        FieldPolynomial sigma = sigmaOmega[0];
        FieldPolynomial omega = sigmaOmega[1];
        int numErrors = sigma.degree();
        int[] locations;
        // With one error, sigma is 1 + X*x, so the location is just the coefficient of x.
        if (numErrors == 1) {
            locations = new int[]{sigma.coefficient(1)};
        } else {
            locations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element as a root of sigma; each root's inverse is an
            // error location, and the number of roots found must equal sigma's degree.
            for (int candidate = 1; candidate < field.size && found < numErrors; candidate++) {
                if (sigma.evaluateAt(candidate) == 0) {
                    locations[found] = field.inverse(candidate);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ErrorCorrectionException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = locations.length;
        int[] magnitudes = new int[locationCount];
        // Magnitude i is omega(Xi^-1) divided by the product, over j != i, of (1 + Xj*Xi^-1); a
        // nonzero generatorBase adds one more factor of Xi^-1.
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = field.inverse(locations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.multiply(locations[j], xiInverse);
                    // Flipping the lowest bit adds 1 in this XOR field, so 6 becomes 7 and 7
                    // becomes 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                magnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (; index < locations.length; index++) {
            int last = received.length - 1;
            int location = locations[index];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // A location equal to alpha^k marks the term of degree k, counted from the end of the
            // full received array, leading zeros included. With length 10 and log 2, index 7 is
            // XORed with its magnitude.
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new ErrorCorrectionException("Bad error location");
            }
            received[position] ^= magnitudes[index];
        }
    }

    /**
     * Builds a fresh JsonWriter over a StringWriter from the config's encoders and null-handling
     * flag. It writes the object, finishes and flushes, then returns the text gathered so far.
     */
    public String serialize(Object object) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig)this.delegate;
            JsonWriter jsonWriter = new JsonWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.add(object);
            jsonWriter.finish();
            jsonWriter.output.flush();
        }
        catch (IOException iOException) {}
        return stringWriter.toString();
    }

    /**
     * Gets the transport factory lazily from the delegate and asks it for a JSON transport with a
     * kind-6 CallbackAdapter wrapping this instance as the transformer. The event is then
     * scheduled at default priority.
     */
    public void logSessionEvent(SessionEvent event) {
        EventTransportFactory transportFactory = (EventTransportFactory)((LazyProvider)this.delegate).get();
        EncodingName encoding = new EncodingName("json");
        CallbackAdapter transformer = new CallbackAdapter(6, this);
        ((DefaultTransportFactory)transportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new EventPayload(event, EventPriority.DEFAULT), new ScheduleCallback(6));
    }

    /**
     * Asks the delegate host's controller to update.
     */
    public void flush() {
        ((ViewHost)this.delegate).controller.update();
    }

    /**
     * The caller supplies both the kind and a delegate of whatever type the intended methods cast
     * to.
     */
    public PendingStop(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Copies the builder's entries into a new HashMap and wraps it as unmodifiable, so later
     * changes to the builder do not show here.
     */
    public PendingStop(MapBuilder builder) {
        this.kind = 9;
        this.delegate = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    /**
     * Kind 15 loads the application's meta-data Bundle and substitutes Bundle.EMPTY when there is
     * none, so the Bundle getters never cast null. Any other kind wraps the context in an
     * InputHelper.
     */
    public PendingStop(Context context, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                default: {
                    this.delegate = new InputHelper(context);
                    return;
                }
                case 15: {
                    Preconditions.checkNotNullParameter(context, "context");
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    this.delegate = metaData == null ? Bundle.EMPTY : metaData;
                    return;
                }
            }
        } catch (Throwable thrown) {
            // getApplicationInfo declares the checked NameNotFoundException, which is rethrown
            // here unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the platform content-info type from API 25 (N_MR1) on, and a CompatHolder with code 21
     * below that.
     */
    public PendingStop(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 11;
        this.delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new PlatformContentInfo(uri, clipDescription, uri2) : new CompatHolder(uri, clipDescription, uri2, 21);
    }

    /**
     * A null view fails the precondition before any helper is created; the TextView constructor
     * below does the same.
     */
    public PendingStop(EditText editText) {
        this.kind = 2;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.delegate = new InputHelper(editText);
    }

    public PendingStop(TextView textView) {
        this.kind = 3;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.delegate = new TextHelper(textView);
    }

    /**
     * Wraps the stream and marks its start with a 5242880-byte (5 MiB) read limit, which is the
     * mark that rewindAndGet resets to.
     */
    public PendingStop(InputStream inputStream, BufferPool bufferPool) {
        this.kind = 12;
        inputStream = new RewindableStream(inputStream, bufferPool);
        this.delegate = inputStream;
        ((RewindableStream)inputStream).mark(5242880);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the original throwable propagates as-is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
