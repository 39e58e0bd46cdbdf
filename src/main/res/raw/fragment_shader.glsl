precision mediump float;

uniform vec4 u_Color;
uniform int u_UseTexture;
uniform sampler2D u_Texture;

varying vec3 v_Normal;
varying vec3 v_LightDir;
varying vec2 v_TexCoord;

void main() {
    float diffuse = max(dot(normalize(v_Normal), normalize(v_LightDir)), 0.0);
    vec4 base = u_Color;
    if (u_UseTexture == 1) {
        base = base * texture2D(u_Texture, v_TexCoord);
    }
    gl_FragColor = vec4(base.rgb * (0.4 + 0.6 * diffuse), base.a);
}
