/*
 * Wraps each source in a Wrapper inside a Result with value 10, adding a Decorator layer on every
 * second call.
 */
package app.compat;

public final class AlternatingTransformer extends Transformer {
   public boolean alternate = false;

   public AlternatingTransformer(Context2 context) {
      super(context);
   }

   @Override
   public final Result wrap(Source source) {
      Result result;
      // The flag starts false, so calls go plain, decorated, plain, and so on.
      if(this.alternate) {
         this.alternate = false;
         result = new Result(10, new Wrapper(new Decorator(source)));
      } else {
         this.alternate = true;
         result = new Result(10, new Wrapper(source));
      }

      return result;
   }
}
