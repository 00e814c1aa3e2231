/*
 * Exercises Signatures, which splits a JVM method descriptor into parameter descriptors and a
 * return type and joins them back, and TypeName, which takes either a descriptor or a dotted class
 * name and treats both forms as equal.
 */
package dex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SignaturesTest {

    @Test
    public void methodSignaturesAndTypeNamesParse() throws Exception {
        String descriptor = "(I[Ljava/lang/String;Landroid/os/Bundle;)Z";
        // Three parameters come back as descriptors, I, [Ljava/lang/String; and
        // Landroid/os/Bundle;, with the array keeping its [ prefix.
        List<String> parameters = Signatures.parameterTypes(descriptor);

        assertEquals(Arrays.asList("I", "[Ljava/lang/String;", Signatures.BUNDLE_DESC), parameters);
        assertEquals(Signatures.BOOLEAN_DESC, Signatures.returnType(descriptor));
        // The return type comes first here; joining the parsed parts rebuilds the exact input.
        assertEquals(descriptor, Signatures.buildMethodSignature("Z", parameters));
        assertTrue(Signatures.parameterTypes("()V").isEmpty());

        TypeName bundle = new TypeName(Signatures.BUNDLE_DESC);
        assertEquals("android.os.Bundle", bundle.getName());
        assertEquals("Bundle", bundle.getSimpleName());
        assertEquals(bundle, new TypeName("android.os.Bundle"));
        assertEquals(bundle.hashCode(), new TypeName("android.os.Bundle").hashCode());
        // equals also accepts a plain String holding the dotted name.
        assertTrue(bundle.equals("android.os.Bundle"));
        assertEquals("Landroid/os/Bundle;-Ljava/lang/Object;",
                new TypeMapping("android.os.Bundle", "Ljava/lang/Object;").toString());
    }

    @Test
    public void malformedSignatureRaisesSignatureParseException() {
        // Each input breaks a different rule: unclosed parameters, a class name without its
        // semicolon, no return type, the unknown letter Q, and text before the opening
        // parenthesis.
        for (String malformed : new String[] {"(I", "(Ljava/lang/String)V", "()", "(Q)V", "I()V"}) {
            assertThrows(malformed, SignatureParseException.class, () -> Signatures.parameterTypes(malformed));
            assertThrows(malformed, SignatureParseException.class, () -> Signatures.returnType(malformed));
        }
    }
}
