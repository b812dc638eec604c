/*
 * Finds every generated view-binding class under the compiled output and calls its static inflate
 * method with the inflater of a launched MainActivity. Each call must return a binding with a root
 * view.
 */
package com.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.chat.uikit.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater comes from a running activity, so layouts are inflated against its context
        // and theme.
        LayoutInflater inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
        // The path is relative to the working directory, so the test must run from the module root
        // after compilation.
        File classes = new File("target/classes");
        List<String> bindings;
        try (Stream<java.nio.file.Path> files = Files.walk(classes.toPath())) {
            // Example: com/chat/uikit/databinding/ActivityMainBinding.class matches the pattern
            // and becomes com.chat.uikit.databinding.ActivityMainBinding.
            bindings = files.map(p -> classes.toPath().relativize(p).toString())
                    .filter(p -> p.matches("(com/chat|cn/telrenix|com/elvirex)/.*/databinding/\\w+Binding\\.class"))
                    .map(p -> p.replace('/', '.').replace(".class", ""))
                    .collect(Collectors.toList());
        }
        // Without this floor, a wrong path or pattern would give an empty list and the loop would
        // pass without checking anything.
        assertTrue(bindings.size() > 40);
        for (String name : bindings) {
            // The receiver is null because inflate is static, and a layout that fails to inflate
            // surfaces here as an exception that fails the test.
            ViewBinding binding = (ViewBinding) Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the assertion message, so a failure names the binding at fault.
            assertNotNull(name, binding.getRoot());
        }
    }
}
