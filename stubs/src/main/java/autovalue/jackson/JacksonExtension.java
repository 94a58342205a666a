// Stands in for the AutoValue Jackson extension (not served): $AutoValue_X.JacksonModule reads and writes X by property name.
package autovalue.jackson;

import com.google.auto.value.extension.AutoValueExtension;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.type.PrimitiveType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;

public class JacksonExtension extends AutoValueExtension {
    // Applies to an @AutoValue class with a static method returning a Jackson Module.
    @Override
    public boolean applicable(Context c) {
        return ElementFilter.methodsIn(c.autoValueClass().getEnclosedElements()).stream().anyMatch(m -> m.getModifiers()
                .contains(Modifier.STATIC) && m.getReturnType().toString().equals("com.fasterxml.jackson.databind.Module"));
    }

    @Override
    public String generateClass(Context c, String name, String parent, boolean isFinal) {
        String x = c.autoValueClass().getQualifiedName().toString(), fin = c.finalAutoValueClassName();
        StringBuilder params = new StringBuilder(), args = new StringBuilder(), fields = new StringBuilder(),
                ser = new StringBuilder(), locals = new StringBuilder(), cases = new StringBuilder();
        for (String p : c.properties().keySet()) {
            TypeMirror type = c.propertyTypes().get(p);
            String t = type.toString(), b = type.getKind().isPrimitive()
                    ? c.processingEnvironment().getTypeUtils().boxedClass((PrimitiveType) type).toString() : t;
            String sep = params.length() == 0 ? "" : ", ";
            params.append(sep).append(t).append(" v_").append(p);
            args.append(sep).append("v_").append(p);
            fields.append("    ").append(t).append(' ').append(p).append(";\n    public JacksonModule setDefault")
                    .append(Character.toUpperCase(p.charAt(0))).append(p.substring(1)).append('(').append(t)
                    .append(" v) { ").append(p).append(" = v; return this; }\n");
            ser.append("          s.defaultSerializeField(\"").append(p).append("\", v.")
                    .append(c.properties().get(p).getSimpleName()).append("(), g);\n");
            locals.append("          ").append(t).append(" v_").append(p).append(" = JacksonModule.this.").append(p).append(";\n");
            cases.append("              case \"").append(p).append("\": v_").append(p).append(" = c.readValue(p, c.getTypeFactory()")
                    .append(".constructType(new com.fasterxml.jackson.core.type.TypeReference<").append(b).append(">() {})); break;\n");
        }
        // AutoValue requires a constructor taking all properties in order.
        return (c.packageName().isEmpty() ? "" : "package " + c.packageName() + ";\n\n")
                + (isFinal ? "final" : "abstract") + " class " + name + " extends " + parent + " {\n  " + name
                + "(" + params + ") {\n    super(" + args + ");\n  }\n\n"
                + "  public static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {\n"
                + fields
                + "    public JacksonModule() {\n"
                + "      addSerializer(" + x + ".class, new com.fasterxml.jackson.databind.JsonSerializer<" + x + ">() {\n"
                + "        @Override public void serialize(" + x + " v, com.fasterxml.jackson.core.JsonGenerator g, "
                + "com.fasterxml.jackson.databind.SerializerProvider s) throws java.io.IOException {\n"
                + "          g.writeStartObject();\n" + ser + "          g.writeEndObject();\n        }\n      });\n"
                + "      addDeserializer(" + x + ".class, new com.fasterxml.jackson.databind.JsonDeserializer<" + x + ">() {\n"
                + "        @Override public " + x + " deserialize(com.fasterxml.jackson.core.JsonParser p, "
                + "com.fasterxml.jackson.databind.DeserializationContext c) throws java.io.IOException {\n"
                + locals
                + "          if (p.isExpectedStartObjectToken()) p.nextToken();\n"
                + "          else if (!p.hasToken(com.fasterxml.jackson.core.JsonToken.FIELD_NAME)) c.handleUnexpectedToken(" + x + ".class, p);\n"
                + "          for (; p.hasToken(com.fasterxml.jackson.core.JsonToken.FIELD_NAME); p.nextToken()) {\n"
                + "            String n = p.currentName();\n"
                + "            if (p.nextToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL) switch (n) {\n" + cases
                + "              default: p.skipChildren();\n            }\n          }\n"
                + "          return new " + fin.substring(fin.lastIndexOf('.') + 1) + "(" + args + ");\n        }\n      });\n    }\n  }\n}\n";
    }
}
