/*
 * Builds a graph of resolved module dependencies for one Android build variant, from both its
 * compile and runtime configurations. Each configuration is expanded to its full transitive set.
 * Every module becomes a node keyed by group and name with an empty version, so several versions
 * of one module share a node. Edges link each module to its direct children, and getDependencies
 * reports those children's ids.
 */
package app.dependency;

import com.android.build.gradle.api.BaseVariant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ResolvedDependency;

import dex.model.SignatureParseException;

public class DependencyGraph {
    private final static Logger logger = Logger.getLogger(DependencyGraph.class.getName());

    /**
     * Node equality follows its versioned id, and that id is fixed by the first dependency seen
     * for a group and name.
     */
    public class Node {
        private final Set<Node> children = new HashSet<>();
        private final ModuleId id;

        public Node(ResolvedDependency dep) {
            this.id = new ModuleId(dep.getModuleGroup(), dep.getModuleName(), dep.getModuleVersion());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (!(obj instanceof Node))
                return false;
            return id.equals(((Node) obj).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /**
     * Keys carry an empty version; see getNode.
     */
    private Map<ModuleId, Node> nodes = new HashMap<>();

    /**
     * Throws when the variant is unknown. Runtime edges are added after compile edges into the
     * same nodes, so a node's children are the union of both.
     */
    public DependencyGraph(Project project, String variantName) throws SignatureParseException {
        BaseVariant variant = AndroidVariants.findVariant(project, variantName);
        if (variant == null) {
            throw new SignatureParseException(
                    "Could not find variant " + variantName + " in project " + project.getName());
        }

        for (ResolvedDependency dep : collectDependencies(variant.getCompileConfiguration())) {
            addDependency(dep);
        }
        for (ResolvedDependency dep : collectDependencies(variant.getRuntimeConfiguration())) {
            addDependency(dep);
        }
    }

    /**
     * The set check stops the walk at modules already visited, so shared subtrees and cycles are
     * expanded once.
     */
    private static void addRecursive(ResolvedDependency dep, Set<ResolvedDependency> result) {
        if (result.contains(dep)) {
            return;
        }
        result.add(dep);
        for (ResolvedDependency child : dep.getChildren()) {
            addRecursive(child, result);
        }
    }

    private static Set<ResolvedDependency> collectDependencies(Configuration configuration) {
        Set<ResolvedDependency> result = new HashSet<>();
        for (ResolvedDependency dep : configuration.getResolvedConfiguration()
                .getFirstLevelModuleDependencies()) {
            addRecursive(dep, result);
        }
        return result;
    }

    /**
     * Looks up by group and name only; a new node takes its id, version included, from the
     * dependency that first creates it.
     */
    private Node getNode(ResolvedDependency dep) {
        ModuleId id = new ModuleId(dep.getModuleGroup(), dep.getModuleName(), "");
        Node node = nodes.get(id);
        if (node == null) {
            node = new Node(dep);
            nodes.put(id, node);
        }
        return node;
    }

    private void addDependency(ResolvedDependency dep) {
        Node node = getNode(dep);
        for (ResolvedDependency child : dep.getChildren()) {
            Node parentNode = getNode(child);
            node.children.add(parentNode);
        }
    }

    public Set<ModuleId> getDependencies(ModuleId module) {
        // The requested version is dropped for the lookup, so any version of the module finds the
        // same node.
        Node n = nodes.get(module.withoutVersion());
        Set<ModuleId> result = new HashSet<>();
        // An unknown module yields an empty set after logging, not an exception.
        if (n == null) {
            logger.severe("Cannot find " + module +
                    ". This could result in not including an external library which should be included.");
            return result;
        }
        return n.children.stream()
                .map(child -> child.id)
                .collect(Collectors.toSet());
    }
}
